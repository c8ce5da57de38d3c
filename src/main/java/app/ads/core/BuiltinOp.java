package app.ads.core;

import com.google.android.gms.internal.ads.Jh;
import util.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Built-in operations of the script interpreter, selected by an opcode.
 */
public final class BuiltinOp extends NativeFunction {

    /**
     * Selects the branch that call runs: 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the default substring branch.
     */
    public final int opcode;

    /**
     * No range check is made here, so an unknown opcode is only noticed through the default
     * branch's argument checks when call runs.
     */
    public BuiltinOp(int opcode) {
        this.opcode = opcode;
    }

    /**
     * Each branch checks its arguments with Preconditions, so a wrong count or type throws
     * IllegalArgumentException before any work is done; most branches set result and leave the
     * switch, while a few return early.
     */
    @Override
    public final ScriptValue call(Jh interpreter, ScriptValue... args) {
        // Break and continue are shared sentinel instances, so every check against them below is
        // an identity comparison, not equals.
        ScriptValue continueValue = SpecialValue.CONTINUE;
        ScriptValue breakValue = SpecialValue.BREAK;
        // Branches that finish without setting result, such as a loop that runs to completion,
        // return UNDEFINED.
        ScriptValue result = SpecialValue.UNDEFINED;

        switch (opcode){
            case 0:
                // The second argument must be present but is ignored; only the first is returned.
                Preconditions.checkArgument(args.length == 2);
                result = args[0];
                break;

            case 1:
                Preconditions.checkArgument(args.length == 1);
                result = args[0];
                break;

            case 2:
                Preconditions.checkArgument(args.length == 1);
                // References and abrupt completions are rejected before the type test, so only
                // plain values reach the chain below.
                Preconditions.checkArgument(!(args[0] instanceof Reference));
                Preconditions.checkArgument(!TagManagerUtils.isAbruptCompletion(args[0]));

                ScriptValue arg = args[0];
                String jsType;
                // UNDEFINED is matched by identity; NULL matches none of the tests and so reports
                // "object", as does any other unlisted value type.
                if (arg == SpecialValue.UNDEFINED) {
                    jsType = "undefined";
                } else if (arg instanceof BooleanValue) {
                    jsType = "boolean";
                } else if (arg instanceof JsNumber) {
                    jsType = "number";
                } else if (arg instanceof JsString) {
                    jsType = "string";
                } else if (arg instanceof JsFunction) {
                    jsType = "function";
                } else {
                    jsType = "object";
                }
                result = new JsString(jsType);
                break;

            case 3:
                // args[0] is the receiver, args[1] the method name and args[2] a JsArray holding
                // the call arguments.
                Preconditions.checkArgument(args.length == 3);
                Preconditions.checkArgument(args[1] instanceof JsString);
                Preconditions.checkArgument(args[2] instanceof JsArray);

                ScriptValue referenceOrSpecialValue = args[0];

                String methodName = ((JsString) args[1]).value;
                ArrayList<ScriptValue> methodArgs = ((JsArray) args[2]).values;
                // The array copy is taken before the native branch inserts the receiver, so a
                // function found in the properties map gets only the caller's arguments, without
                // the receiver.
                ScriptValue[] methodArgsArray =
                        methodArgs.toArray(new ScriptValue[methodArgs.size()]);

                // The properties map may be null, which the next check allows for by going on to
                // the native lookup.
                HashMap<String, ScriptValue> userDefinedFunctions = referenceOrSpecialValue.properties;

                if (userDefinedFunctions  != null && userDefinedFunctions .containsKey(methodName)) {
                    ScriptValue function = referenceOrSpecialValue.getProperty(methodName);
                    // A property with that name that is not a function throws instead of falling
                    // back to a native method of the same name.
                    if (!(function instanceof JsFunction)) {
                        throw new IllegalArgumentException(
                                "Apply TypeError: " + methodName + " is not a function");
                    }
                    result = ((JsFunction) function).function.invoke(interpreter, methodArgsArray);
                } else if (referenceOrSpecialValue.hasProperty(methodName)) {
                    Invokable method = referenceOrSpecialValue.getNativeMethod(methodName);
                    // The receiver is inserted at index 0 of the argument list itself, so the
                    // native method sees it as its first argument, ahead of the call arguments.
                    methodArgs.add(0, referenceOrSpecialValue);
                    result =
                            method.invoke(
                                    interpreter, methodArgs.toArray(new ScriptValue[methodArgs.size()]));
                } else {
                    throw new IllegalArgumentException(
                            "Apply TypeError: object has no " + methodName + " property");
                }
                break;

            case 4:
                Preconditions.checkArgument(args.length == 2);
                // Argument 0 is the variable name; argument 1 is the value to store under it.
                Preconditions.checkArgument(args[0] instanceof JsString); // A literal string

                String varName = ((JsString) args[0]).value;

                // Only already defined variables may be assigned.
                if (!interpreter.F(varName)) {
                    throw new IllegalStateException(
                            "Attempting to assign to undefined variable " + varName);
                }
                interpreter.E(args[1], varName);
                // The assigned value is also the result, so the assignment can be nested inside a
                // larger expression.
                result = args[1];
                break;

            case 5:
                Preconditions.checkArgument(args.length == 1);
                Preconditions.checkArgument(args[0] instanceof JsArray);

                // Statements run in order; an ordinary value just moves on to the next one.
                ArrayList<ScriptValue> statements = ((JsArray) args[0]).values;
                for (ScriptValue statement : statements) {
                    ScriptValue statementResult = TagManagerUtils.evaluateValue(interpreter, statement);
                    // The first break, continue or return completion ends the block and is handed
                    // back to the caller, so an enclosing loop or function can act on it; if none
                    // occurs, result stays UNDEFINED.
                    if (statementResult instanceof SpecialValue
                            && (statementResult == breakValue
                            || statementResult == continueValue
                            || ((SpecialValue) statementResult).isReturn)) {
                        result = statementResult;
                        // This break leaves only the for loop; the switch branch then ends at the
                        // break that follows.
                        break;
                    }
                }
                break;

            case 6:
                // With zero arguments the result is an empty JsArray.
                ArrayList<ScriptValue> list = new ArrayList<>();
                for (int i = 0; i < args.length; i++) {
                    ScriptValue arrayValue = args[i];
                    // Only UNDEFINED and NULL may appear as special values in an array; control
                    // sentinels such as BREAK are rejected.
                    Preconditions.checkArgument(
                            !(arrayValue instanceof SpecialValue)
                                    || (arrayValue == SpecialValue.UNDEFINED || arrayValue == SpecialValue.NULL));
                    list.add(arrayValue);
                }
                result = new JsArray(list);
                break;

            case 7:
                HashMap<String, ScriptValue> map = new HashMap<>();
                // Arguments come in key/value pairs; with an odd count the last one is dropped,
                // e.g. three arguments give a single entry from args[0] and args[1].
                for (int i = 0; i < args.length - 1; i += 2) {
                    // Keys are converted to strings, so distinct values with the same string form
                    // collide and the later pair overwrites the earlier one in the map.
                    String key = TagManagerUtils.stringEquivalent(args[i]);
                    ScriptValue valueObject = args[i + 1];
                    if (valueObject instanceof SpecialValue
                            && (valueObject != SpecialValue.NULL && valueObject != SpecialValue.UNDEFINED)) {
                        throw new IllegalStateException("Illegal InternalType found in CreateObject.");
                    }
                    map.put(key, valueObject);
                }
                result = new JsObject(map);
                break;

            case 8:
                int numArgs = args.length;
                // At least one argument is needed; all but the last are ignored.
                Preconditions.checkArgument(numArgs > 0);
                result = args[numArgs - 1];
                break;

            case 9:
                // args[0] names the loop variable, args[1] is the collection and args[2] the body
                // statements.
                Preconditions.checkArgument(args.length == 3);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String loopVariable = ((JsString) args[0]).value;
                Preconditions.checkArgument(interpreter.F(loopVariable));

                ScriptValue iterableCollection = args[1];
                Preconditions.checkNotNull(iterableCollection);

                ScriptValue statementsArg = args[2];
                Preconditions.checkArgument(statementsArg instanceof JsArray);
                ArrayList<ScriptValue> statementsList = ((JsArray) statementsArg).values;

                // Each element is stored under the loop variable before the body runs.
                Iterator<ScriptValue> iterator = iterableCollection.iterator2();
                while (iterator.hasNext()) {
                    ScriptValue iterationValue = iterator.next();
                    interpreter.E(iterationValue, loopVariable);

                    SpecialValue iterationResult =
                            TagManagerUtils.evaluateStatements(interpreter, statementsList);
                    // Break ends the loop and leaves result as UNDEFINED; a return completion is
                    // passed up as the result; continue and ordinary completions both go on to the
                    // next element.
                    if (iterationResult == breakValue) {
                        break;
                    } else if (iterationResult.isReturn) {
                        result = iterationResult;
                        break;
                    }
                }
                break;

            case 10:
                Preconditions.checkArgument(args.length == 2);
                ScriptValue indexableObject = args[0];

                // Primitive values other than strings cannot be indexed, so property reads on them
                // fail this check.
                Preconditions.checkArgument(
                        indexableObject instanceof JsString || !TagManagerUtils.isPrimitiveValue(indexableObject));

                ScriptValue indexSpecialValue = args[1];
                Preconditions.checkArgument(!TagManagerUtils.isAbruptCompletion(indexableObject));
                Preconditions.checkArgument(!TagManagerUtils.isAbruptCompletion(indexSpecialValue));
                // The index is converted to its string form once; the array and string branches
                // compare against it to decide whether it is a canonical integer index.
                String index = TagManagerUtils.stringEquivalent(indexSpecialValue);

                if (indexableObject instanceof JsArray) {
                    JsArray array = (JsArray) indexableObject;
                    // For arrays, "length" returns the element count as a number, e.g. 3 for a
                    // three-element array.
                    if ("length".equals(index)) {
                        result = new JsNumber((double) array.values.size());
                        return result;
                    }

                    double doubleIndex = TagManagerUtils.toNumber(indexSpecialValue);
                    // An index counts as an element index only if it is integral and its text
                    // equals the decimal form of its int cast; "1.5" fails the floor test and "01"
                    // fails the text test, so both go on to the named-property lookup.
                    if (doubleIndex == Math.floor(doubleIndex)) {
                        int intIndex = (int) doubleIndex;
                        if (index.equals(Integer.toString(intIndex))) {
                            result = array.getElement(intIndex);
                            // An UNDEFINED element, such as a hole or an index beyond the end,
                            // falls through to the named-property lookup below instead of being
                            // returned directly.
                            if (result != SpecialValue.UNDEFINED) {
                                break;
                            }
                        }
                    }
                } else if (indexableObject instanceof JsString) {
                    JsString str = (JsString) indexableObject;
                    // For strings, "length" gives the character count, e.g. 3 for "abc".
                    if ("length".equals(index)) {
                        result = new JsNumber((double) str.value.length());
                        return result;
                    }

                    double doubleIndex = TagManagerUtils.toNumber(indexSpecialValue);
                    if (doubleIndex == Math.floor(doubleIndex)) {
                        int intIndex = (int) doubleIndex;
                        if (index.equals(Integer.toString(intIndex))) {
                            String strval = str.value;
                            result = SpecialValue.UNDEFINED;
                            // An in-range index gives a one-character string and an out-of-range
                            // one gives UNDEFINED, e.g. "abc"[1] is "b" and "abc"[5] is UNDEFINED.
                            if (intIndex >= 0 && intIndex < strval.length()) {
                                result = new JsString(String.valueOf(strval.charAt(intIndex)));
                            }
                            return result;
                        }
                    }
                    // Other keys on a string are not looked up as properties; they produce
                    // UNDEFINED.
                    break;
                }
                // Objects, functions and arrays whose element lookup failed are read as named
                // properties here.
                result = indexableObject.getProperty(index);
                break;

            case 11:
                int numArgs2 = args.length;
                // args[0] is the condition, args[1] the then-block and the optional args[2] the
                // else-block.
                Preconditions.checkArgument(numArgs2 == 2 || numArgs2 == 3);
                Preconditions.checkArgument(args[1] instanceof JsArray);
                if (numArgs2 == 3) {
                    Preconditions.checkArgument(args[2] instanceof JsArray);
                }

                // With a falsy condition and no else-block, the empty list runs no statements.
                ArrayList<ScriptValue> statementsToExecute = new ArrayList<>();
                if (TagManagerUtils.isTruthy(args[0])) {
                    statementsToExecute = ((JsArray) args[1]).values;
                } else if (numArgs2 > 2) {
                    statementsToExecute = ((JsArray) args[2]).values;
                }

                result = TagManagerUtils.evaluateStatements(interpreter, statementsToExecute);
                // Only abrupt completions leave the if; an ordinary block value is replaced with
                // UNDEFINED so it does not look like a control signal.
                if (!TagManagerUtils.isAbruptCompletion(result)) {
                    result = SpecialValue.UNDEFINED;
                }
                break;

            case 12:
                int numArgs3 = args.length;
                // Zero or one argument is allowed; with none the wrapped value is UNDEFINED.
                Preconditions.checkArgument(numArgs3 <= 1);
                ScriptValue returnValueInner = SpecialValue.UNDEFINED;
                if (numArgs3 > 0) {
                    returnValueInner = args[0];
                }
                result = new SpecialValue(returnValueInner);
                break;

            case 13:
                Preconditions.checkArgument(args.length == 3);
                ScriptValue setTarget = args[0];
                ScriptValue propertyNameSpecialValue = args[1];
                ScriptValue assignedValue = args[2];

                // Null and undefined targets throw, as do abrupt completions in any of the three
                // arguments.
                Preconditions.checkArgument(setTarget != SpecialValue.NULL);
                Preconditions.checkArgument(setTarget != SpecialValue.UNDEFINED);
                Preconditions.checkArgument(!TagManagerUtils.isAbruptCompletion(setTarget));
                Preconditions.checkArgument(!TagManagerUtils.isAbruptCompletion(propertyNameSpecialValue));
                Preconditions.checkArgument(!TagManagerUtils.isAbruptCompletion(assignedValue));

                // The assigned value is the result whatever happens below, even when the write is
                // skipped.
                result = assignedValue;

                // Writes to primitive targets are ignored without error.
                if (TagManagerUtils.isPrimitiveValue(setTarget)) {
                    break;
                }

                String propertyName = TagManagerUtils.stringEquivalent(propertyNameSpecialValue);

                if (setTarget instanceof JsObject) {
                    JsObject jsSetTarget = (JsObject) setTarget;
                    // A read-only object silently keeps its old value.
                    if (!jsSetTarget.readOnly) {
                        jsSetTarget.setProperty(assignedValue, propertyName);
                    }
                    break;
                }

                if (setTarget instanceof JsArray) {
                    JsArray jsSetTarget = (JsArray) setTarget;
                    // Setting an array's "length" requires a finite integral number, e.g. 2.5 or
                    // Infinity throws, and is passed to setLength.
                    if ("length".equals(propertyName)) {
                        double length = TagManagerUtils.toNumber(assignedValue);
                        Preconditions.checkArgument(!Double.isInfinite(length) && length == Math.floor(length));
                        jsSetTarget.setLength((int) length);
                        break;
                    }
                    double doubleIndex = TagManagerUtils.toNumber(propertyNameSpecialValue);
                    // Infinite, negative or non-canonical keys, e.g. "-1", "1.5" or "01", are
                    // stored as named properties instead of elements.
                    if (Double.isInfinite(doubleIndex)
                            || doubleIndex < 0.0
                            || !propertyName.equals(Integer.toString((int) doubleIndex))) {
                        setTarget.setProperty(assignedValue, propertyName);
                    } else {
                        int intIndex = (int) doubleIndex;
                        ArrayList<ScriptValue> internalList = jsSetTarget.values;
                        if (intIndex < 0) {
                            throw new IndexOutOfBoundsException();
                        }
                        // The list is grown first so that set does not throw, e.g. writing index 4
                        // into a two-element array calls setLength(5) and then fills slot 4.
                        if (intIndex >= internalList.size()) {
                            jsSetTarget.setLength(intIndex + 1);
                        }
                        internalList.set(intIndex, assignedValue);
                    }
                    break;
                }

                // Targets that are neither objects nor arrays, such as functions, get a named
                // property.
                setTarget.setProperty(assignedValue, propertyName);
                break;

            case 14:
                Preconditions.checkArgument(args.length == 3);
                Preconditions.checkArgument(args[1] instanceof JsArray);
                Preconditions.checkArgument(args[2] instanceof JsArray);

                // args[0] is the discriminant, args[1] the case expressions and args[2] one
                // statement per case, plus an optional trailing default statement, which the size
                // check allows.
                ScriptValue switchValue = args[0];
                ArrayList<ScriptValue> cases = ((JsArray) args[1]).values;
                ArrayList<ScriptValue> switchStatements = ((JsArray) args[2]).values;
                Preconditions.checkArgument(switchStatements.size() <= cases.size() + 1);

                // Falls through to later cases only after a statement with an ordinary value.
                boolean caseMatched = false;
                for (int i = 0; i < cases.size(); i++) {
                    // Case expressions are evaluated only until the first match; after that the
                    // short-circuit on caseMatched skips evaluating them and just runs each
                    // remaining statement.
                    if (caseMatched
                            || TagManagerUtils.strictEqualityCompare(
                            switchValue, TagManagerUtils.evaluateValue(interpreter, cases.get(i)))) {
                        ScriptValue statementResult =
                                TagManagerUtils.evaluateValue(interpreter, switchStatements.get(i));
                        if (statementResult instanceof SpecialValue) {
                            SpecialValue status = (SpecialValue) statementResult;
                            // Continue and return completions leave the switch at once and are
                            // passed to the caller; break ends it with UNDEFINED.
                            if (status == continueValue || status.isReturn) {
                                return statementResult;
                            } else if (statementResult == breakValue) {
                                return SpecialValue.UNDEFINED;
                            }
                        } else {
                            // Special values other than the control sentinels, e.g. UNDEFINED,
                            // leave caseMatched unchanged.
                            caseMatched = true;
                        }
                    }
                }

                // The extra trailing statement is the default clause.
                if (cases.size() < switchStatements.size()) {
                    // The default statement runs last, whether or not a case matched, unless a
                    // break, continue or return already left the switch.
                    ScriptValue lastStatement =
                            TagManagerUtils.evaluateValue(
                                    interpreter, switchStatements.get(switchStatements.size() - 1));
                    // An ordinary default result gives UNDEFINED; only continue or return
                    // completions are passed on, and a break also ends with UNDEFINED.
                    if (!(lastStatement instanceof SpecialValue)) {
                        break;
                    }
                    SpecialValue status = (SpecialValue) lastStatement;
                    if (status == continueValue || status.isReturn) {
                        result = lastStatement;
                    }
                }
                break;

            case 15:
                Preconditions.checkArgument(args.length == 2);
                ScriptValue addend1 = args[0];
                ScriptValue addend2 = args[1];
                // Any special value except UNDEFINED and NULL, such as a control sentinel, is
                // rejected.
                if (((addend1 instanceof SpecialValue)
                        && addend1 != SpecialValue.UNDEFINED
                        && addend1 != SpecialValue.NULL)
                        || ((addend2 instanceof SpecialValue)
                        && addend2 != SpecialValue.UNDEFINED
                        && addend2 != SpecialValue.NULL)) {
                    throw new IllegalArgumentException("Illegal InternalType passed to Add.");
                }
                // Objects, arrays and functions are turned into their string form first, so any
                // such operand makes the addition a concatenation.
                if (addend1 instanceof JsObject
                        || addend1 instanceof JsArray
                        || addend1 instanceof JsFunction) {
                    addend1 = new JsString(TagManagerUtils.stringEquivalent(addend1));
                }
                if (addend2 instanceof JsObject
                        || addend2 instanceof JsArray
                        || addend2 instanceof JsFunction) {
                    addend2 = new JsString(TagManagerUtils.stringEquivalent(addend2));
                }
                // A string on either side concatenates both string forms, e.g. 1 plus "2" gives
                // "12"; otherwise both go through the numeric addValues.
                if (addend1 instanceof JsString || addend2 instanceof JsString) {
                    result =
                            new JsString(
                                    TagManagerUtils.stringEquivalent(addend1)
                                            + (TagManagerUtils.stringEquivalent(addend2)));
                } else {
                    result = new JsNumber(TagManagerUtils.addValues(addend1, addend2));
                }
                break;

            case 16:
                Preconditions.checkArgument(args.length == 2);
                // Division handles the special cases itself so infinities, zeros and NaN come out
                // as listed below instead of through plain Java division.
                double dividend = TagManagerUtils.toNumber(args[0]);
                double divisor = TagManagerUtils.toNumber(args[1]);

                // A NaN operand, or infinity divided by infinity, gives NaN.
                if (Double.isNaN(dividend)
                        || Double.isNaN(divisor)
                        || (Double.isInfinite(dividend) && Double.isInfinite(divisor))) {
                    result = new JsNumber(Double.NaN);
                    break;
                }

                // True when exactly one operand compares below zero; Double.compare ranks -0.0
                // below 0.0, so a negative zero counts as negative, e.g. 6 / -0.0 gives negative
                // infinity.
                boolean signHint =
                        Double.compare(dividend, 0.0) < 0.0 ^ Double.compare(divisor, 0.0) < 0.0 == true;
                // An infinite dividend over a finite divisor gives an infinity signed by signHint,
                // e.g. -Infinity / 2 gives -Infinity.
                if (Double.isInfinite(dividend) && !Double.isInfinite(divisor)) {
                    double infinity = (signHint) ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
                    result = new JsNumber(infinity);
                } else {
                    // A finite dividend over an infinite divisor gives positive zero; the sign is
                    // not tracked.
                    if (!Double.isInfinite(dividend) && Double.isInfinite(divisor)) {
                        result = new JsNumber(0.0);
                    } else {
                        // The comparison with 0.0 treats -0.0 as zero too, so both zeros take the
                        // zero-dividend branches.
                        if (dividend != 0.0) {
                            if (dividend != 0.0 && divisor == 0.0) {
                                // A nonzero number over zero gives a signed infinity, e.g. -6 / 0
                                // gives -Infinity.
                                double infinity = (signHint) ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
                                result = new JsNumber(infinity);
                            } else {
                                // Ordinary finite division, e.g. 6 / -4 gives -1.5.
                                result = new JsNumber(dividend / divisor);
                            }
                        } else if (divisor == 0.0) {
                            result = new JsNumber(Double.NaN);
                        } else {
                            result = new JsNumber(0.0);
                        }
                    }
                }
                break;

            case 17:
                Preconditions.checkArgument(args.length == 2);
                double dividend2 = TagManagerUtils.toNumber(args[0]);
                double divisor2 = TagManagerUtils.toNumber(args[1]);

                // NaN operands, an infinite dividend or a zero divisor all give NaN, e.g. 5 % 0 is
                // NaN.
                if (Double.isNaN(dividend2)
                        || Double.isNaN(divisor2)
                        || Double.isInfinite(dividend2)
                        || divisor2 == 0.0) {
                    result = new JsNumber(Double.NaN);
                } else if (Double.isInfinite(dividend2) || !Double.isInfinite(divisor2)) {
                    // A zero dividend is returned as it is, keeping the sign of -0.0.
                    if (dividend2 == 0.0 && divisor2 != 0.0 && !Double.isInfinite(divisor2)) {
                        result = new JsNumber(dividend2);
                    } else {
                        // Java % takes the sign of the dividend, e.g. -7 % 3 gives -1.
                        result = new JsNumber(dividend2 % divisor2);
                    }
                } else {
                    // With an infinite divisor the dividend comes back unchanged, e.g. 5 %
                    // Infinity gives 5.
                    result = new JsNumber(dividend2);
                }
                break;

            case 18:
                Preconditions.checkArgument(args.length == 2);
                double factor1 = TagManagerUtils.toNumber(args[0]);
                double factor2 = TagManagerUtils.toNumber(args[1]);

                // NaN, or infinity times zero in either order, gives NaN.
                if (Double.isNaN(factor1)
                        || Double.isNaN(factor2)
                        || (Double.isInfinite(factor1) && factor2 == 0.0)
                        || (factor1 == 0.0 && Double.isInfinite(factor2))) {
                    result = new JsNumber(Double.NaN);
                    break;
                }

                if (!Double.isInfinite(factor1) && !Double.isInfinite(factor2)) {
                    result = new JsNumber(factor1 * factor2);
                } else {
                    // Any other product with an infinite factor is an infinity signed by the XOR
                    // of the operand signs, e.g. -Infinity * -2 gives +Infinity.
                    boolean factorSignHint =
                            Double.compare(factor1, 0.0) < 0.0 ^ Double.compare(factor2, 0.0) < 0.0;
                    result =
                            new JsNumber(
                                    (factorSignHint == true ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY));
                }
                break;

            case 19:
                Preconditions.checkArgument(args.length == 2);
                ScriptValue minuend = args[0];
                // Subtraction is addition of the negated second operand; the first operand is
                // passed unconverted, so addValues does its own conversion of it.
                ScriptValue subtrahend = new JsNumber(-TagManagerUtils.toNumber(args[1]));
                result = new JsNumber(TagManagerUtils.addValues(minuend, subtrahend));
                break;

            case 20:
                int numArgs4 = args.length;
                Preconditions.checkArgument(numArgs4 == 1 || numArgs4 == 2);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String baseString = ((JsString) args[0]).value;
                int indexVal = 0;
                if (numArgs4 == 2) {
                    // The position defaults to 0 and is cut to an int after toInteger.
                    indexVal = (int) TagManagerUtils.toInteger(args[1]);
                }
                // Out-of-range positions give an empty string, not UNDEFINED as the indexing
                // branch does, e.g. charAt of "abc" at 3 gives "".
                result = new JsString("");
                if (indexVal >= 0 && indexVal < baseString.length()) {
                    result = new JsString(String.valueOf(baseString.charAt(indexVal)));
                }
                break;

            case 21:
                Preconditions.checkArgument(args.length > 0);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String baseStringValue = ((JsString) args[0]).value;
                // Every later argument is converted to its string form and appended in order; with
                // one argument the result is a copy of the first.
                StringBuilder concat = new StringBuilder(baseStringValue);
                for (int j = 1; j < args.length; j++) {
                    concat.append(TagManagerUtils.stringEquivalent(args[j]));
                }
                result = new JsString(concat.toString());
                break;

            case 22:
                // Technically this function supports an optional third argument. This function returns
                // the index within the calling String object of the first occurrence of
                // the specified value, starting the search at fromIndex,
                // returns -1 if the value to search for never occurs.
                int numIndexOfArgs = args.length;
                Preconditions.checkArgument(numIndexOfArgs == 2 || numIndexOfArgs == 3);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String inputString = ((JsString) args[0]).value;
                // The search value is converted to a string, so non-string values are searched by
                // their string form, e.g. indexOf("abcabc", "c", 4) gives 5.
                String searchString = TagManagerUtils.stringEquivalent(args[1]);

                int fromIndex = 0;
                if (numIndexOfArgs == 3) {
                    fromIndex = (int) TagManagerUtils.toInteger(args[2]);
                }
                // Clamp fromIndex to the bounds of the string.
                fromIndex = Math.max(fromIndex, 0);
                // When fromIndex is the string length, an empty search string still matches there,
                // e.g. indexOf("abc", "", 3) gives 3.
                fromIndex = Math.min(fromIndex, inputString.length());

                result = new JsNumber((double) inputString.indexOf(searchString, fromIndex));
                break;

            case 23:
                // The lastIndexOf method returns the last index within the calling String object of the
                // specified value, searching backwards from fromIndex.
                int numLastIndexOfArgs = args.length;
                // Technically this function supports an optional third argument.
                Preconditions.checkArgument(numLastIndexOfArgs == 2 || numLastIndexOfArgs == 3);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String toLastIndexOf = ((JsString) args[0]).value;
                String lastIndexSearchString = TagManagerUtils.stringEquivalent(args[1]);
                // Without a position the search starts at positive infinity, which the clamp below
                // cuts to the string length so the whole string is searched.
                double lastIndexFromIndex = Double.POSITIVE_INFINITY;

                if (numLastIndexOfArgs == 3) {
                    double numberPosition = TagManagerUtils.toNumber(args[2]);

                    // A NaN position searches from the end of the string.
                    lastIndexFromIndex =
                            (Double.isNaN(numberPosition)) ? lastIndexFromIndex : TagManagerUtils.toInteger(args[2]);
                }
                // Clamp the start position to the bounds of the string.
                lastIndexFromIndex = Math.max(lastIndexFromIndex, 0.0);
                // With the clamped start, lastIndexOf("abcabc", "b") gives 4 and a position of 3
                // gives 1.
                lastIndexFromIndex = Math.min(lastIndexFromIndex, toLastIndexOf.length());
                result = new JsNumber(
                        (double) toLastIndexOf.lastIndexOf(lastIndexSearchString, (int) lastIndexFromIndex));
                break;

            case 24:
                int numSearchArgs = args.length;
                Preconditions.checkArgument(numSearchArgs == 1 || numSearchArgs == 2);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String toMatch = ((JsString) args[0]).value;
                String regex = "";
                if (numSearchArgs >= 2) {
                    regex = TagManagerUtils.stringEquivalent(args[1]);
                }
                // The pattern follows java.util.regex syntax, and an invalid one makes
                // Pattern.compile throw; with no pattern the empty regex matches at 0 and yields
                // an array holding one empty string.
                Matcher matcher = Pattern.compile(regex).matcher(toMatch);
                result = SpecialValue.NULL;
                if (matcher.find()) {
                    ArrayList<ScriptValue> outputList = new ArrayList<>();
                    // Only the first match is returned, as a one-element array; no match leaves
                    // the result as NULL.
                    String itemToAdd = matcher.group();
                    outputList.add(new JsString(itemToAdd));
                    result = new JsArray(outputList);
                }
                break;

            case 25:
                int numReplaceArgs = args.length;
                Preconditions.checkArgument(numReplaceArgs > 0 && numReplaceArgs <= 3);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String baseString4 = ((JsString) args[0]).value;
                if (numReplaceArgs == 1) {
                    // With no target the input string is returned unchanged.
                    result = new JsString(baseString4);
                    break;
                }

                ScriptValue target = args[1];
                String targetString = TagManagerUtils.stringEquivalent(target);
                // A missing replacement stays UNDEFINED, and its string form is what gets
                // inserted.
                ScriptValue replaceValue = SpecialValue.UNDEFINED;
                if (numReplaceArgs >= 3) {
                    replaceValue = args[2];
                }

                // Only the first occurrence is replaced.
                int startIndex = baseString4.indexOf(targetString);
                if (startIndex == -1) {
                    result = new JsString(baseString4);
                    break;
                }
                int swapEndIndex = startIndex + targetString.length();

                // A replacer function gets the matched text, its index and the whole string.
                if (replaceValue instanceof JsFunction) {
                    replaceValue =
                            ((JsFunction) replaceValue)
                                    .function
                                    .invoke(
                                            interpreter,
                                            new JsString(targetString),
                                            new JsNumber((double) startIndex),
                                            new JsString(baseString4));
                }

                // e.g. replacing "-" with "+" in "a-b-c" gives "a+b-c"; a replacer's return value
                // is converted to a string in the same way.
                result =
                        new JsString(
                                baseString4.substring(0, startIndex)
                                        + TagManagerUtils.stringEquivalent(replaceValue)
                                        + baseString4.substring(swapEndIndex));

                break;

            case 26:
                int numSeachArgs = args.length;
                Preconditions.checkArgument(numSeachArgs == 1 || numSeachArgs == 2);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String toSearch = ((JsString) args[0]).value;

                String searchWithString = "";
                if (numSeachArgs >= 2) {
                    searchWithString = TagManagerUtils.stringEquivalent(args[1]);
                }

                // The pattern follows java.util.regex syntax; the result is the start of the first
                // match or -1, and an empty pattern gives 0.
                Matcher serachMatcher = Pattern.compile(searchWithString).matcher(toSearch);
                if (serachMatcher.find()) {
                    result = new JsNumber((double) serachMatcher.start());
                } else {
                    result = new JsNumber(-1.0);
                }
                break;

            case 27:
                int numSlicedArgs = args.length;
                Preconditions.checkArgument(numSlicedArgs > 0 && numSlicedArgs <= 3);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String toSlice = ((JsString) args[0]).value;

                // The begin index defaults to 0; the end defaults to the length, also when the
                // third argument is UNDEFINED.
                double beginSliceIndex =
                        (numSlicedArgs < 2) ? 0 : TagManagerUtils.toInteger(args[1]);
                double endSliceIndex = toSlice.length();
                if (numSlicedArgs == 3 && args[2] != SpecialValue.UNDEFINED) {
                    endSliceIndex = TagManagerUtils.toInteger(args[2]);
                }

                // Negative indices count from the end of the string.
                int beginIndex = (int) ((beginSliceIndex < 0) ? Math.max(toSlice.length() + beginSliceIndex, 0)
                        : Math.min(beginSliceIndex, toSlice.length()));
                // A negative span is clamped to zero, so an end before the begin gives an empty
                // string, e.g. slice("hello", 3, 1) gives "", while slice("hello", -3) takes begin
                // 2 and end 5 and gives "llo".
                int length =
                        (int) ((endSliceIndex < 0) ? Math.max(toSlice.length() + endSliceIndex, 0)
                                : Math.min(endSliceIndex, toSlice.length())) - beginIndex;

                int endIndex = beginIndex + Math.max(0, length);

                result = new JsString(toSlice.substring(beginIndex, endIndex));
                break;

            case 28:
                // Technically this function supports an optional second argument.

                int num = args.length;
                boolean valid = false;

                if (num == 1 || num == 2)
                    valid = true;
                Preconditions.checkArgument(valid);
                Preconditions.checkArgument(args[0] instanceof JsString);

                ArrayList<ScriptValue> outputList = new ArrayList<>();
                if (num == 1) {
                    // With no separator the result is a one-element array holding the original
                    // string value.
                    outputList.add(args[0]);
                } else {
                    String toSplit = ((JsString) args[0]).value;
                    String splitOn = TagManagerUtils.stringEquivalent(args[1]);

                    // A limit of -1 keeps trailing empty strings, e.g. splitting "a,b," on ","
                    // gives "a", "b" and ""; String.split treats the separator as a regex.
                    int negativeOne = -1;
                    if (splitOn.isEmpty()) {
                        // For an empty separator the limit is 0, which drops trailing empty
                        // strings.
                        negativeOne = 0;
                    }

                    String[] splitString = toSplit.split(splitOn, negativeOne);
                    int offset = 0;
                    // Splitting on an empty separator yields a leading empty element, which is skipped.
                    if (negativeOne == 0 && splitString.length > 0 && splitString[0].isEmpty()) {
                        // For an empty input split on "", String.split returns a single empty
                        // string, which this skip removes, so the result is an empty array.
                        offset = 1;
                    }
                    for (int i = offset; i < splitString.length; i++) {
                        outputList.add(new JsString(splitString[i]));
                    }
                }
                result = new JsArray(outputList);
                break;

            default:
                int numSubstringArgs = args.length;
                // Any opcode without its own case arrives here, and the arguments are read as a
                // string with optional start and end positions.
                Preconditions.checkArgument(numSubstringArgs > 0 && numSubstringArgs <= 3);
                Preconditions.checkArgument(args[0] instanceof JsString);
                String baseString2 = ((JsString) args[0]).value;
                ScriptValue firstIndex = SpecialValue.UNDEFINED;
                if (numSubstringArgs >= 2) {
                    firstIndex = args[1];
                }
                int firstIndexNumberValue = (int) TagManagerUtils.toInteger(firstIndex);
                int secondIndexNumberValue = baseString2.length();
                if (numSubstringArgs == 3 && args[2] != SpecialValue.UNDEFINED) {
                    // Unlike the other branches, the end argument is run through evaluateValue
                    // before it is converted to an integer.
                    ScriptValue secondIndex = TagManagerUtils.evaluateValue(interpreter, args[2]);
                    secondIndexNumberValue = (int) TagManagerUtils.toInteger(secondIndex);
                }
                // substring takes values from zero to str.length.
                // Negative arguments should be strict zeros.
                // Arguments that exceed maxIndex should be maxIndex.
                int swapFirstIndex = Math.min(Math.max(firstIndexNumberValue, 0), baseString2.length());
                // After clamping, e.g. substring("hello", 4, 1) uses 4 and 1, which the swap below
                // turns into "ell".
                int swapSecondIndex = Math.min(Math.max(secondIndexNumberValue, 0), baseString2.length());
                // If the first index is greater than the second, the two are swapped.
                result =
                        new JsString(
                                baseString2.substring(
                                        Math.min(swapFirstIndex, swapSecondIndex),
                                        Math.max(swapFirstIndex, swapSecondIndex)));
                break;

        }
        // Branches that break rather than return early all hand their result back here.
        return result;
    }
}
