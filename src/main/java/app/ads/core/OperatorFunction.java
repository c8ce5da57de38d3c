/*
 * Implements the script engine's built-in operators and array methods as one native function,
 * where the integer kind picks the behaviour in a switch. Arguments arrive as ScriptValue varargs.
 * For array methods the first argument is the array and the rest are the method's arguments. Each
 * branch checks its argument count, and types where needed, through Preconditions before acting.
 * pop, push, shift, splice, reverse, sort and unshift change the given array's item list in place,
 * while concat, filter, map and slice build new arrays.
 */
package app.ads.core;

import android.text.TextUtils;

import checks.Preconditions;

import com.google.android.gms.internal.ads.Jh;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class OperatorFunction extends NativeFunction {
  /**
   * Shared instance with kind 0, which evaluates the "in" test.
   */
  public static final OperatorFunction INSTANCE = new OperatorFunction(0);
  /**
   * Selects the operation: 0 to 28 map to the cases in invoke, and any other value, negative ones
   * included, falls through to the default inequality test.
   */
  public final int kind;

  public OperatorFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final ScriptValue invoke(Jh environment, ScriptValue... args) {
    int kind = this.kind;
    // Result of indexOf and lastIndexOf when nothing matches, returned as the number -1.
    int found = -1;
    // Optional arguments are tested against this sentinel by identity, so an omitted argument and
    // the UNDEFINED value behave the same.
    ScriptValue undefined = SpecialValue.UNDEFINED;
    switch (kind) {
      case 0: {
        // "in": whether the key names a property, an index or the length of the target
        Preconditions.checkArgument(args.length == 2);
        ScriptValue target = args[0];
        ScriptValue key = args[1];
        Preconditions.checkArgument(!TagManagerUtils.isAbruptCompletion(target));
        Preconditions.checkArgument(!TagManagerUtils.isAbruptCompletion(key));
        // All lookups below use this string form of the key, both for the properties map and for
        // the canonical-index check.
        String keyName = TagManagerUtils.stringEquivalent(key);
        // Values that are neither arrays nor strings are checked only against their own properties
        // map, and a value with no map gives false.
        if (!(target instanceof JsArray)) {
          if (!(target instanceof JsString)) {
            Object booleanMethods = BooleanValue.nativeMethods;
            HashMap properties = target.properties;
            return new BooleanValue(Boolean.valueOf(properties != null ? properties.containsKey(keyName) : false));
          }
          if ("length".equals(keyName)) {
            Object booleanMethods = BooleanValue.nativeMethods;
            return new BooleanValue(Boolean.TRUE);
          }
          // A string target counts an index only if the key is a canonical integer inside the
          // string: for "abc", key "2" is true, "3" is false, and "02" is false because it never
          // equals Integer.toString(2).
          double number = TagManagerUtils.toNumber(key);
          if (number == Math.floor(number)) {
            int index = (int) number;
            if (keyName.equals(Integer.toString(index)) && index >= 0 && index < ((JsString) target).value.length()) {
              Object booleanMethods = BooleanValue.nativeMethods;
              return new BooleanValue(Boolean.TRUE);
            }
          }
          Object booleanMethods = BooleanValue.nativeMethods;
          return new BooleanValue(Boolean.FALSE);
        }
        // Arrays report "length" and in-range canonical indices as present, then fall back to
        // their properties map, so named properties on an array also count.
        if ("length".equals(keyName)) {
          Object booleanMethods = BooleanValue.nativeMethods;
          return new BooleanValue(Boolean.TRUE);
        }
        double number = TagManagerUtils.toNumber(key);
        if (number == Math.floor(number)) {
          int index = (int) number;
          if (keyName.equals(Integer.toString(index)) && index >= 0 && index < ((JsArray) target).items.size()) {
            Object booleanMethods = BooleanValue.nativeMethods;
            return new BooleanValue(Boolean.TRUE);
          }
        }
        Object booleanMethods = BooleanValue.nativeMethods;
        HashMap properties = target.properties;
        return new BooleanValue(Boolean.valueOf(properties != null ? properties.containsKey(keyName) : false));
      }
      case 1: {
        // concat
        Preconditions.checkArgument(args.length > 0);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray array = (JsArray) args[0];
        // A fresh list is built, so neither the first array nor any argument array is changed.
        ArrayList combined = new ArrayList();
        Iterator iterator = array.items.iterator();
        while (iterator.hasNext()) {
          combined.add((ScriptValue) iterator.next());
        }
        for (int argIndex = 1; argIndex < args.length; argIndex++) {
          ScriptValue argument = args[argIndex];
          // Array arguments are flattened one level and other values are appended as they are: [1]
          // with [2,3] and 4 gives [1,2,3,4].
          if (argument instanceof JsArray) {
            Iterator nested = ((JsArray) argument).items.iterator();
            while (nested.hasNext()) {
              combined.add((ScriptValue) nested.next());
            }
          } else {
            combined.add(argument);
          }
        }
        return new JsArray(combined);
      }
      case 2: {
        // every
        Preconditions.checkArgument(args.length == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunction);
        JsArray array = (JsArray) args[0];
        JsFunction callback = (JsFunction) args[1];
        ArrayList items = array.items;
        // The length is read once, so items the callback appends are not visited, while the second
        // loop bound stops early if the callback shrinks the array.
        int size = items.size();
        boolean allMatch = true;
        // The loop stops at the first falsy callback result. An empty array, or one where
        // hasElement is false everywhere, returns true.
        for (int index = 0; allMatch && index < size && index < array.items.size(); index++) {
          // Indices where hasElement reports false are skipped without calling the callback.
          if (array.hasElement(index)) {
            Invokable invokable = callback.invokable;
            ScriptValue item = (ScriptValue) items.get(index);
            Object numberMethods = JsNumber.nativeMethods;
            allMatch = TagManagerUtils.isTruthy(invokable.call(environment, item, new JsNumber(Double.valueOf(index)), array));
          }
        }
        Object booleanMethods = BooleanValue.nativeMethods;
        return new BooleanValue(Boolean.valueOf(allMatch));
      }
      case 3: {
        // filter
        Preconditions.checkArgument(args.length == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunction);
        JsArray array = (JsArray) args[0];
        JsFunction callback = (JsFunction) args[1];
        ArrayList items = array.items;
        int size = items.size();
        ArrayList kept = new ArrayList();
        for (int index = 0; index < size && index < array.items.size(); index++) {
          if (array.hasElement(index)) {
            Invokable invokable = callback.invokable;
            ScriptValue item = (ScriptValue) items.get(index);
            Object numberMethods = JsNumber.nativeMethods;
            // The kept value is read again after the callback runs, so a callback that replaces
            // this slot changes what is kept.
            if (TagManagerUtils.isTruthy(invokable.call(environment, item, new JsNumber(Double.valueOf(index)), array))) {
              kept.add((ScriptValue) items.get(index));
            }
          }
        }
        return new JsArray(kept);
      }
      case 4: {
        // forEach
        Preconditions.checkArgument(args.length == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunction);
        JsArray array = (JsArray) args[0];
        JsFunction callback = (JsFunction) args[1];
        ArrayList items = array.items;
        int size = items.size();
        // Bounded like every and filter. The callback results are discarded and undefined is
        // returned.
        for (int index = 0; index < size && index < array.items.size(); index++) {
          if (array.hasElement(index)) {
            Invokable invokable = callback.invokable;
            ScriptValue item = (ScriptValue) items.get(index);
            Object numberMethods = JsNumber.nativeMethods;
            invokable.call(environment, item, new JsNumber(Double.valueOf(index)), array);
          }
        }
        return undefined;
      }
      case 5: {
        // indexOf
        int length = args.length;
        Preconditions.checkArgument(length > 0 && length <= 3);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray array = (JsArray) args[0];
        ScriptValue searchElement = length < 2 ? undefined : args[1];
        ScriptValue fromIndex = length < 3 ? undefined : args[2];
        ArrayList items = array.items;
        int size = items.size();
        int index;
        // A negative fromIndex counts from the end and is clamped to 0: with size 5, -2 starts at
        // 3 and -9 starts at 0, while a start past the end finds nothing.
        if (fromIndex != undefined) {
          index = (int) TagManagerUtils.toInteger(fromIndex);
          if (index < 0) {
            index = Math.max(size - Math.abs(index), 0);
          }
        } else {
          index = 0;
        }
        for (; index < size; index++) {
          // Uses strict equality. Slots where hasElement is false are never matched, even when
          // searching for undefined.
          if (array.hasElement(index) && TagManagerUtils.strictEqualityCompare(searchElement, (ScriptValue) items.get(index))) {
            found = index;
            break;
          }
        }
        Object numberMethods = JsNumber.nativeMethods;
        return new JsNumber(Double.valueOf(found));
      }
      case 6: {
        // join; null and undefined become empty strings
        int length = args.length;
        Preconditions.checkArgument(length == 1 || length == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        ArrayList items = ((JsArray) args[0]).items;
        ScriptValue separatorValue = length < 2 ? undefined : args[1];
        // With no separator, or an explicit undefined one, the items are joined with a comma.
        String separator = separatorValue == undefined ? "," : TagManagerUtils.stringEquivalent(separatorValue);
        ArrayList parts = new ArrayList();
        int size = items.size();
        for (int i = 0; i < size; i++) {
          ScriptValue item = (ScriptValue) items.get(i);
          // For example, [1, null, 2] joined with "-" gives "1--2", and an empty array gives an
          // empty string.
          if (item == SpecialValue.NULL || item == SpecialValue.UNDEFINED) {
            parts.add("");
          } else {
            parts.add(TagManagerUtils.stringEquivalent(item));
          }
        }
        Object stringMethods = JsString.nativeMethods;
        return new JsString(TextUtils.join(separator, parts));
      }
      case 7: {
        // lastIndexOf
        int length = args.length;
        Preconditions.checkArgument(length > 0 && length <= 3);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray array = (JsArray) args[0];
        ScriptValue searchElement = undefined;
        if (length >= 2) {
          searchElement = args[1];
        }
        ArrayList items = array.items;
        int size = items.size();
        // The search runs backwards from the last index unless a third argument sets the start.
        int index = size - 1;
        if (length == 3) {
          int fromIndex = (int) TagManagerUtils.toInteger(args[2]);
          // A negative fromIndex counts from the end: with size 5, -2 starts at 3, and -9 gives
          // -4, so nothing is searched. A positive value is capped at the last index.
          if (fromIndex < 0) {
            index = size - Math.abs(fromIndex);
          } else {
            index = Math.min(fromIndex, index);
          }
        }
        for (; index >= 0; index--) {
          if (array.hasElement(index) && TagManagerUtils.strictEqualityCompare(searchElement, (ScriptValue) items.get(index))) {
            found = index;
            break;
          }
        }
        Object numberMethods = JsNumber.nativeMethods;
        return new JsNumber(Double.valueOf(found));
      }
      case 8: {
        // map; holes stay null
        Preconditions.checkArgument(args.length == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunction);
        JsArray array = (JsArray) args[0];
        JsFunction callback = (JsFunction) args[1];
        ArrayList items = array.items;
        int size = items.size();
        ArrayList mapped = new ArrayList();
        // Every index gets an entry so the result keeps the input's length, with null where
        // hasElement is false.
        for (int index = 0; index < size && index < array.items.size(); index++) {
          ScriptValue result = null;
          if (array.hasElement(index)) {
            Invokable invokable = callback.invokable;
            ScriptValue item = (ScriptValue) items.get(index);
            Object numberMethods = JsNumber.nativeMethods;
            result = invokable.call(environment, item, new JsNumber(Double.valueOf(index)), array);
            // A callback result that is an abrupt completion fails this state check instead of
            // being stored.
            Preconditions.checkState(!TagManagerUtils.isAbruptCompletion(result));
          }
          mapped.add(result);
        }
        return new JsArray(mapped);
      }
      case 9: {
        // pop
        Preconditions.checkArgument(args.length == 1);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        ArrayList items = ((JsArray) args[0]).items;
        // Removes and returns the last item in place. An empty array gives undefined and stays
        // unchanged.
        return !items.isEmpty() ? (ScriptValue) items.remove(items.size() - 1) : undefined;
      }
      case 10: {
        // push
        int length = args.length;
        Preconditions.checkArgument(length > 0);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray array = (JsArray) args[0];
        int size = array.items.size();
        // ensureSize is asked for the old length plus the number of pushed values. With size 2 and
        // two values, the values go to indices 2 and 3, and 4 is returned.
        array.ensureSize(length + size - 1);
        for (int argIndex = 1; argIndex < args.length; argIndex++) {
          ScriptValue value = args[argIndex];
          ArrayList items = array.items;
          if (size < 0) {
            throw new IndexOutOfBoundsException();
          }
          if (size >= items.size()) {
            array.ensureSize(size + 1);
          }
          // The slot at the running index is overwritten, and that index then becomes the returned
          // new length.
          items.set(size, value);
          size++;
        }
        Object numberMethods = JsNumber.nativeMethods;
        return new JsNumber(Double.valueOf(size));
      }
      case 11: {
        // reduce; without an initial value the first present element is used
        int length = args.length;
        Preconditions.checkArgument(length == 2 || length == 3);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunction);
        JsArray array = (JsArray) args[0];
        JsFunction callback = (JsFunction) args[1];
        ArrayList items = array.items;
        int size = items.size();
        ScriptValue accumulator;
        int start;
        // Without an initial value, the first index where hasElement is true seeds the accumulator
        // and the fold starts after it. For a hole followed by 5 and 6, the seed is 5 and the fold
        // starts at index 2.
        if (length != 3) {
          // An empty array fails here, and an array with no present element fails the later state
          // check.
          Preconditions.checkState(size > 0);
          accumulator = array.getElement(0);
          int first = 0;
          while (first < size && !array.hasElement(first)) {
            first++;
          }
          if (first < size) {
            accumulator = array.getElement(first);
            start = first + 1;
          } else {
            start = 1;
          }
          Preconditions.checkState(first < size);
        } else {
          accumulator = args[2];
          start = 0;
        }
        for (int index = start; index < size && index < array.items.size(); index++) {
          if (array.hasElement(index)) {
            Invokable invokable = callback.invokable;
            ScriptValue item = (ScriptValue) items.get(index);
            Object numberMethods = JsNumber.nativeMethods;
            // The callback receives the accumulator, the element, its index and the array, and its
            // result becomes the next accumulator.
            accumulator = invokable.call(environment, accumulator, item, new JsNumber(Double.valueOf(index)), array);
          }
        }
        return accumulator;
      }
      case 12: {
        // reduceRight; without an initial value the last present element is used
        int length = args.length;
        Preconditions.checkArgument(length == 2 || length == 3);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunction);
        JsArray array = (JsArray) args[0];
        JsFunction callback = (JsFunction) args[1];
        ArrayList items = array.items;
        int size = items.size();
        int start = size - 1;
        ScriptValue accumulator;
        // Mirrors reduce from the right. Without an initial value, the last present element seeds
        // the accumulator and the fold continues from the index before it; with one, the fold
        // starts at the last index.
        if (length != 3) {
          Preconditions.checkState(size > 0);
          int last = size - 1;
          accumulator = array.getElement(last);
          while (last >= 0 && !array.hasElement(last)) {
            last--;
          }
          if (last >= 0) {
            accumulator = array.getElement(last);
            start = last - 1;
          } else {
            start = size - 2;
          }
          Preconditions.checkState(last >= 0);
        } else {
          accumulator = args[2];
        }
        // Runs down to index 0, skipping indices where hasElement is false.
        for (int index = start; index >= 0; index--) {
          if (array.hasElement(index)) {
            Invokable invokable = callback.invokable;
            ScriptValue item = (ScriptValue) items.get(index);
            Object numberMethods = JsNumber.nativeMethods;
            accumulator = invokable.call(environment, accumulator, item, new JsNumber(Double.valueOf(index)), array);
          }
        }
        return accumulator;
      }
      case 13: {
        // reverse
        Preconditions.checkArgument(args.length == 1);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        // Reverses in place and returns the same array value, not a copy.
        Collections.reverse(((JsArray) args[0]).items);
        return args[0];
      }
      case 14: {
        // shift
        Preconditions.checkArgument(args.length == 1);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        ArrayList items = ((JsArray) args[0]).items;
        // Removes and returns the first item, moving the rest down. An empty array gives
        // undefined.
        return !items.isEmpty() ? (ScriptValue) items.remove(0) : undefined;
      }
      case 15: {
        // slice
        int length = args.length;
        Preconditions.checkArgument(length == 2 || length == 3);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray array = (JsArray) args[0];
        int start = (int) TagManagerUtils.toInteger(args[1]);
        // A negative start counts from the end, and both bounds are clamped to the list: with size
        // 5, slice(-2) keeps indices 3 and 4, and slice(1, -1) keeps 1 to 3.
        if (start < 0) {
          start = Math.max(array.items.size() + start, 0);
        } else {
          start = Math.min(start, array.items.size());
        }
        ArrayList items = array.items;
        int end = items.size();
        if (length == 3) {
          int requestedEnd = (int) TagManagerUtils.toInteger(args[2]);
          end = requestedEnd < 0 ? Math.max(items.size() + requestedEnd, 0) : Math.min(requestedEnd, items.size());
        }
        // If end falls before start, the range collapses to empty instead of making subList throw.
        // The sublist is copied so the new array does not share the view.
        int stop = Math.max(start, end);
        Object arrayMethods = JsArray.nativeMethods;
        return new JsArray(new ArrayList(items.subList(start, stop)));
      }
      case 16: {
        // some
        Preconditions.checkArgument(args.length == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        Preconditions.checkArgument(args[1] instanceof JsFunction);
        JsArray array = (JsArray) args[0];
        JsFunction callback = (JsFunction) args[1];
        ArrayList items = array.items;
        int size = items.size();
        boolean anyMatch = false;
        // Stops at the first truthy callback result. An empty array returns false.
        for (int index = 0; !anyMatch && index < size && index < array.items.size(); index++) {
          if (array.hasElement(index)) {
            Invokable invokable = callback.invokable;
            ScriptValue item = (ScriptValue) items.get(index);
            Object numberMethods = JsNumber.nativeMethods;
            anyMatch = TagManagerUtils.isTruthy(invokable.call(environment, item, new JsNumber(Double.valueOf(index)), array));
          }
        }
        Object booleanMethods = BooleanValue.nativeMethods;
        return new BooleanValue(Boolean.valueOf(anyMatch));
      }
      case 17: {
        // sort, with an optional compare function
        int length = args.length;
        Preconditions.checkArgument(length == 1 || length == 2);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray array = (JsArray) args[0];
        JsFunction comparator;
        // A given compare function must be a JsFunction. Otherwise a JsFunction wrapping
        // IdentityFunction(0) is handed to SortComparator in its place.
        if (length == 2) {
          Preconditions.checkArgument(args[1] instanceof JsFunction);
          comparator = (JsFunction) args[1];
        } else {
          Object functionMethods = JsFunction.nativeMethods;
          comparator = new JsFunction(new IdentityFunction(0));
        }
        // Collections.sort is stable and reorders the item list in place, and the same array value
        // is returned.
        Collections.sort(array.items, new SortComparator(comparator, environment, 0));
        return args[0];
      }
      case 18: {
        // splice
        Preconditions.checkArgument(args.length >= 3);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray array = (JsArray) args[0];
        int start = (int) TagManagerUtils.toInteger(args[1]);
        if (start < 0) {
          start = Math.max(array.items.size() + start, 0);
        } else {
          start = Math.min(start, array.items.size());
        }
        // A negative delete count means none, and the removed range is clipped to the list end:
        // with size 5, splice(1, 10, x) removes indices 1 to 4, leaving the first item followed by
        // x.
        int deleteCount = Math.max((int) TagManagerUtils.toInteger(args[2]), 0);
        ArrayList items = array.items;
        int end = Math.min(deleteCount, items.size() - start) + start;
        // The removed items are copied before the range is cleared, otherwise they would be lost
        // with it.
        ArrayList removed = new ArrayList(items.subList(start, end));
        items.subList(start, end).clear();
        ArrayList inserted = new ArrayList();
        for (int argIndex = 3; argIndex < args.length; argIndex++) {
          inserted.add(args[argIndex]);
        }
        // New items go in at start in argument order, and the removed items are returned as a new
        // array.
        items.addAll(start, inserted);
        return new JsArray(removed);
      }
      case 19: {
        // unshift
        Preconditions.checkArgument(args.length > 0);
        Preconditions.checkArgument(args[0] instanceof JsArray);
        JsArray array = (JsArray) args[0];
        ArrayList inserted = new ArrayList();
        for (int argIndex = 1; argIndex < args.length; argIndex++) {
          inserted.add(args[argIndex]);
        }
        // Inserted values keep their argument order at the front. The new length is returned, and
        // with no extra arguments the array is unchanged.
        array.items.addAll(0, inserted);
        Object numberMethods = JsNumber.nativeMethods;
        return new JsNumber(Double.valueOf(array.items.size()));
      }
      case 20: {
        // ==
        Preconditions.checkArgument(args.length == 2);
        Object booleanMethods = BooleanValue.nativeMethods;
        // Loose equality through abstractEqualityCompare. The default branch returns its negation.
        return new BooleanValue(Boolean.valueOf(TagManagerUtils.abstractEqualityCompare(args[0], args[1])));
      }
      case 21: {
        // >
        Preconditions.checkArgument(args.length == 2);
        Object booleanMethods = BooleanValue.nativeMethods;
        // a > b is computed as b < a by passing the operands to the less-than test in reverse
        // order.
        return new BooleanValue(Boolean.valueOf(TagManagerUtils.abstractRelationalCompare(args[1], args[0])));
      }
      case 22: {
        // >=; objects, arrays and functions are compared as strings
        Preconditions.checkArgument(args.length == 2);
        ScriptValue left = args[0];
        ScriptValue right = args[1];
        // Objects, arrays and functions are first turned into their string form so they can be
        // ordered as strings.
        if ((left instanceof JsObject) || (left instanceof JsArray) || (left instanceof JsFunction)) {
          Object stringMethods = JsString.nativeMethods;
          left = new JsString(TagManagerUtils.stringEquivalent(left));
        }
        if ((right instanceof JsObject) || (right instanceof JsArray) || (right instanceof JsFunction)) {
          Object stringMethods = JsString.nativeMethods;
          right = new JsString(TagManagerUtils.stringEquivalent(right));
        }
        // Succeeds only if both sides are strings or both convert to non-NaN numbers. Then a >= b
        // is computed as not a < b, so 2 >= 2 is true and a NaN side gives false.
        boolean comparable = ((left instanceof JsString) && (right instanceof JsString))
            || (!Double.isNaN(TagManagerUtils.toNumber(left)) && !Double.isNaN(TagManagerUtils.toNumber(right)));
        boolean result = comparable && !TagManagerUtils.abstractRelationalCompare(left, right);
        Object booleanMethods = BooleanValue.nativeMethods;
        return new BooleanValue(Boolean.valueOf(result));
      }
      case 23: {
        // ===
        Preconditions.checkArgument(args.length == 2);
        Object booleanMethods = BooleanValue.nativeMethods;
        // The operands are passed in reverse order to the strict test, as in the !== branch.
        return new BooleanValue(Boolean.valueOf(TagManagerUtils.strictEqualityCompare(args[1], args[0])));
      }
      case 24: {
        // !==
        Preconditions.checkArgument(args.length == 2);
        Object booleanMethods = BooleanValue.nativeMethods;
        return new BooleanValue(Boolean.valueOf(!TagManagerUtils.strictEqualityCompare(args[1], args[0])));
      }
      case 25: {
        // <
        Preconditions.checkArgument(args.length == 2);
        Object booleanMethods = BooleanValue.nativeMethods;
        // Less-than test on the operands in their given order.
        return new BooleanValue(Boolean.valueOf(TagManagerUtils.abstractRelationalCompare(args[0], args[1])));
      }
      case 26: {
        // <=; objects, arrays and functions are compared as strings
        Preconditions.checkArgument(args.length == 2);
        ScriptValue left = args[0];
        ScriptValue right = args[1];
        if ((left instanceof JsObject) || (left instanceof JsArray) || (left instanceof JsFunction)) {
          Object stringMethods = JsString.nativeMethods;
          left = new JsString(TagManagerUtils.stringEquivalent(left));
        }
        if ((right instanceof JsObject) || (right instanceof JsArray) || (right instanceof JsFunction)) {
          Object stringMethods = JsString.nativeMethods;
          right = new JsString(TagManagerUtils.stringEquivalent(right));
        }
        boolean comparable = ((left instanceof JsString) && (right instanceof JsString))
            || (!Double.isNaN(TagManagerUtils.toNumber(left)) && !Double.isNaN(TagManagerUtils.toNumber(right)));
        // a <= b is computed as not b < a, with the same string conversion and NaN guard as the >=
        // branch.
        boolean result = comparable && !TagManagerUtils.abstractRelationalCompare(right, left);
        Object booleanMethods = BooleanValue.nativeMethods;
        return new BooleanValue(Boolean.valueOf(result));
      }
      case 27: {
        // unary minus
        Preconditions.checkArgument(args.length == 1);
        Object numberMethods = JsNumber.nativeMethods;
        // Converts the operand with toNumber before negating it.
        return new JsNumber(Double.valueOf(-TagManagerUtils.toNumber(args[0])));
      }
      case 28: {
        // logical not
        Preconditions.checkArgument(args.length == 1);
        Object booleanMethods = BooleanValue.nativeMethods;
        // Gives the opposite of the operand's truthiness as a BooleanValue.
        return new BooleanValue(Boolean.valueOf(!TagManagerUtils.isTruthy(args[0])));
      }
      default: {
        // !=
        Preconditions.checkArgument(args.length == 2);
        Object booleanMethods = BooleanValue.nativeMethods;
        // Any kind not matched above lands here, including negative values and those above 28.
        return new BooleanValue(Boolean.valueOf(!TagManagerUtils.abstractEqualityCompare(args[1], args[0])));
      }
    }
  }
}
