/*
 * Provides static helpers for a small script value model: converting between Java, JSON and
 * Android Bundle data and ScriptValue types, coercing values to strings, numbers and booleans, and
 * comparing them with loose, strict and relational rules. JSON parsing helpers turn nested arrays
 * into Statement trees, function definitions, rule sets and property bundles. Evaluation runs a
 * Statement by taking the value returned for its name from the interpreter argument and invoking
 * it when it is a JsFunction, with evaluateStatements stopping at the first abrupt completion. The
 * coercion and comparison methods call one another, for example toNumber goes through
 * stringEquivalent for one-element arrays, and all of them reject values flagged by
 * isInvalidValueType. The rest covers Android logging gated on one tag, crash reporting, index
 * checks with formatted messages, hex encoding, component checks, and a lazily created executor
 * and a cached service flag kept in static fields.
 */
package app.ads.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.Jh;

import common.Preconditions;
import crash.StreamUtils;
import strings.ModifierHelper;
import values.AssetFileLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers never need an instance.
 */
public abstract class TagManagerUtils {
    public static final loader.NetworkLoader sharedCacheA = new loader.NetworkLoader(21);
    public static final loader.NetworkLoader sharedCacheB = new loader.NetworkLoader(22);

    /**
     * Created lazily by getExecutor under the class lock; volatile so the unsynchronized first
     * null check sees a fully constructed executor.
     */
    public static volatile AnalyticsExecutor executor;
    public static Boolean cachedFlag;
    /**
     * Cached answer of isAnalyticsServiceEnabled; null means the package manager has not been
     * queried yet, and after that the first result is reused.
     */
    public static Boolean analyticsServiceEnabled;

    /**
     * Converts any value to its string form by type, recursing into array elements. A JsFunction
     * yields its name only when its invokable is a FunctionDefinition; otherwise it falls through
     * to the type check at the end, and both branches there throw.
     */
    public static String stringEquivalent(ScriptValue scriptValue) {
        String str;
        // A Java null is rejected up front; the script-level null is the SpecialValue.NULL
        // singleton, compared by identity below.
        Preconditions.checkArgument(scriptValue != null);
        SpecialValue specialValue = SpecialValue.UNDEFINED;
        if (scriptValue == specialValue) {
            return "undefined";
        }
        SpecialValue specialValue2 = SpecialValue.NULL;
        if (scriptValue == specialValue2) {
            return "null";
        }
        if (scriptValue instanceof BooleanValue) {
            return Boolean.valueOf(((BooleanValue)scriptValue).value).booleanValue() != true ? "false" : "true";
        }
        if (scriptValue instanceof JsNumber) {
            // Formats the number the way JavaScript's Number#toString does
            String replace;
            double d = ((JsNumber)scriptValue).value;
            String s = Double.toString(d);
            // Double.toString switches to E notation for magnitudes at or above 1e7 or below 1e-3,
            // so only those values reach the rewriting branches below.
            int index = s.indexOf("E");
            if (index > 0) {
                int i = Integer.parseInt(s.substring(index + 1, s.length()));
                if (i >= 0) {
                    // Exponents 0 to 20 are expanded into plain digits. Example: 1.0E7 gives
                    // digits "10" and i4 = 8 - 2 = 6, so six zeros follow and the result is
                    // "10000000".
                    if (i < 21) {
                        replace = s.substring(0, index).replace(".", "");
                        StringBuilder sb = new StringBuilder();
                        // i4 is the number of integer digits still missing: the exponent plus one,
                        // minus the mantissa digit count, where a leading minus sign is not
                        // counted as a digit.
                        int i4 = (i + 1) - (replace.length() - (replace.startsWith("-") ^ true ? 0 : 1));
                        // A negative i4 means the mantissa has more digits than the integer part
                        // needs, so the point is put back. Example: 1.23456789E7 gives digits
                        // "123456789" and i4 = 8 - 9 = -1, so the split falls after 8 digits:
                        // "12345678.9".
                        if (i4 < 0) {
                            int length = replace.length() + i4;
                            sb.append(replace.substring(0, length));
                            sb.append(".");
                            sb.append(replace.substring(length, replace.length()));
                        } else {
                            sb.append(replace);
                            while (i4 > 0) {
                                sb.append("0");
                                i4--;
                            }
                        }
                        return sb.toString();
                    }
                    // Exponents of 21 and above keep exponential form with an explicit plus sign,
                    // so "1.0E21" becomes "1.0e+21".
                    return s.replace("E", "e+");
                }
                // Exponents -1 to -6 become "0." plus leading zeros. Example: 1.5E-4 gives i = -4;
                // the loop adds one zero each for -3, -2 and -1, then the digits "15", giving
                // "0.00015". Smaller exponents keep exponential form, so 1.0E-7 gives "1.0e-7".
                if (i > -7) {
                    String replace2 = s.substring(0, index).replace(".", "").replace("-", "");
                    StringBuilder sb2 = new StringBuilder(d < 0 ? "-0." : "0.");
                    while (true) {
                        i++;
                        if (i >= 0) {
                            break;
                        }
                        sb2.append("0");
                    }
                    sb2.append(replace2);
                    return sb2.toString();
                }
                return s.replace("E", "e");
            }
            // Without an exponent, a trailing ".0" is dropped so integral values print with no
            // fraction: 12.0 gives "12", and -0.0 gives "0". NaN and Infinity contain neither "E"
            // nor ".0" and are returned as Double.toString writes them.
            if (s.endsWith(".0")) {
                replace = s.substring(0, s.length() - 2);
                if (!replace.equals("-0")) {
                    return replace;
                }
                return "0";
            }
            return s;
        }
        if (scriptValue instanceof JsFunction) {
            Invokable invokable = ((JsFunction)scriptValue).invokable;
            if (invokable instanceof FunctionDefinition) {
                return ((FunctionDefinition)invokable).name;
            }
        }
        else if (scriptValue instanceof JsArray) {
            // Null and undefined elements print as empty strings, the rest recurse, and everything
            // is joined by commas: [1, null, "a"] gives "1,,a".
            ArrayList arrayList = new ArrayList();
            Iterator<ScriptValue> iterator = ((JsArray)scriptValue).elements.iterator();
            while (iterator.hasNext()) {
                ScriptValue scriptValue2 = iterator.next();
                if (scriptValue2 != SpecialValue.NULL && scriptValue2 != specialValue) {
                    arrayList.add(stringEquivalent(scriptValue2));
                }
                else {
                    arrayList.add("");
                }
            }
            return TextUtils.join(",", arrayList);
        }
        else {
            if (scriptValue instanceof JsObject) {
                return "[object Object]";
            }
            if (scriptValue instanceof JsString) {
                return ((JsString)scriptValue).value;
            }
        }
        if (isInvalidValueType(scriptValue)) {
            str = illegalTypeMessage(scriptValue, "Illegal type given to stringEquivalent: ");
        }
        else {
            str = "Unknown type in stringEquivalent.";
        }
        throw new IllegalArgumentException(str);
    }

    /**
     * Builds a lower-case tag from the locale's language and, when present, its country, joined by
     * a hyphen: language "en" with country "US" gives "en-us". A null locale, or one with an empty
     * language, gives null.
     */
    public static String localeToLanguageTag(Locale locale) {
        if (locale != null) {
            String language = locale.getLanguage();
            if (!TextUtils.isEmpty((CharSequence)language)) {
                final StringBuilder sb = new StringBuilder();
                sb.append(language.toLowerCase(locale));
                if (!TextUtils.isEmpty((CharSequence)locale.getCountry())) {
                    sb.append("-");
                    sb.append(locale.getCountry().toLowerCase(locale));
                }
                return sb.toString();
            }
        }
        return null;
    }

    /**
     * Turns each JSON object in the array into a PropertyBundle, in array order. Every key's value
     * goes through parseValue, with the list passed along so "macro" references resolve by index.
     * Values are stored by key, except "push_after_evaluate", which is kept apart as the bundle's
     * second argument and stays null when that key is absent.
     */
    public static ArrayList parseRuleBlocks(final JSONArray jsonArray, final ArrayList list) throws EvaluationException, JSONException {
        final ArrayList<PropertyBundle> list2 = new ArrayList<PropertyBundle>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            final HashMap list3 = new HashMap();
            final Iterator<String> keys = jsonObject.keys();
            ConvertedValueType pushAfterEvaluate = null;
            while (keys.hasNext()) {
                final String key = keys.next();
                // Every value is parsed, including push_after_evaluate, so a bad encoding under
                // that key still throws EvaluationException.
                final ConvertedValueType convertedValueType = parseValue(list, jsonObject.get(key)).toConvertedValue();
                if ("push_after_evaluate".equals(key)) {
                    pushAfterEvaluate = convertedValueType;
                }
                else {
                    list3.put(key, convertedValueType);
                }
            }
            list2.add(new PropertyBundle(list3, pushAfterEvaluate));
        }
        return list2;
    }

    /**
     * Logs at VERBOSE (level 2) only when the shared tag is loggable at that level; the other log
     * helpers follow the same pattern at INFO 4, WARN 5 and ERROR 6.
     */
    public static void logVerbose(String s) {
        if (isLoggable(2)) {
            Log.v("GoogleTagManager", s);
        }
    }

    /**
     * Parses one instruction array of the form [name, arg, ...] into a Statement. Example: ["add",
     * 1, ["get", "x"]] yields Statement "add" holding JsNumber 1.0 and a Statement "get" that
     * holds JsString "x". A JSON object argument is not a Map or Bundle, so convertToValue throws
     * UnsupportedOperationException for it.
     */
    public static Statement parseStatement(final JSONArray jsonArray) throws JSONException {
        // An empty array has no name, so it fails this check; the callers in this class skip empty
        // arrays before calling.
        Preconditions.checkArgument(jsonArray.length() > 0);
        final String string = jsonArray.getString(0);
        final ArrayList<Object> list = new ArrayList<Object>();
        for (int i = 1; i < jsonArray.length(); ++i) {
            final Object value = jsonArray.get(i);
            if (value instanceof JSONArray) {
                final JSONArray jsonArray2 = (JSONArray)value;
                // Empty nested arrays are dropped rather than parsed, so they leave no gap in the
                // argument list.
                if (jsonArray2.length() == 0) {
                    continue;
                }
                list.add(parseStatement(jsonArray2));
            }
            else if (value == JSONObject.NULL) {
                // JSON null is a sentinel object, not Java null, so it is mapped here;
                // convertToValue would otherwise reject its type.
                list.add(SpecialValue.NULL);
            }
            else {
                list.add(convertToValue(value));
            }
        }
        return new Statement(string, list);
    }

    /**
     * Removes, in place, the top-level properties of a JsObject whose value is UNDEFINED; nested
     * objects and other value types are left untouched. Keys are gathered first and removed
     * afterwards because removing from the HashMap while iterating its entry set would throw
     * ConcurrentModificationException.
     */
    public static void removeUndefinedEntries(final ScriptValue scriptValue) {
        if (scriptValue instanceof JsObject) {
            final HashSet<String> set = new HashSet<String>();
            final HashMap<String, ScriptValue> properties = ((JsObject)scriptValue).properties;
            for (final Map.Entry<String, ScriptValue> entry : properties.entrySet()) {
                if (entry.getValue() == SpecialValue.UNDEFINED) {
                    set.add(entry.getKey());
                }
            }
            for (final String s : set) {
                properties.remove(s);
            }
        }
    }

    public static void logWarning(String s) {
        if (isLoggable(5)) {
            Log.w("GoogleTagManager", s);
        }
    }

    /**
     * Loose equality. Values with the same typeOf compare directly; mixed types are coerced one
     * step and compared again recursively. Null equals undefined, a number and a string compare as
     * numbers, a boolean is first turned into 0 or 1, and an "Object" paired with a string or
     * number is replaced by its string form. Any other mix is false.
     */
    public static boolean abstractEqualityCompare(final ScriptValue scriptValue, final ScriptValue scriptValue2) {
        Preconditions.checkArgument(scriptValue != null);
        Preconditions.checkArgument(scriptValue2 != null);
        if (isInvalidValueType(scriptValue)) {
            throw new IllegalArgumentException(illegalTypeMessage(scriptValue, "Illegal type given to abstractEqualityCompare: "));
        }
        if (isInvalidValueType(scriptValue2)) {
            throw new IllegalArgumentException(illegalTypeMessage(scriptValue2, "Illegal type given to abstractEqualityCompare: "));
        }
        final String typeOf = typeOf(scriptValue);
        final String typeOf2 = typeOf(scriptValue2);
        // typeOf reports "Object" for arrays, functions and objects alike, so two distinct arrays
        // with equal contents are unequal here because the Object case compares references.
        if (typeOf.equals(typeOf2)) {
            switch (typeOf) {
                case "Object": {
                    return scriptValue == scriptValue2;
                }
                case "String": {
                    return ((JsString)scriptValue).value.equals(((JsString)scriptValue2).value);
                }
                case "Number": {
                    final double value = ((JsNumber)scriptValue).value;
                    final double value2 = ((JsNumber)scriptValue2).value;
                    // 0.0 == -0.0 holds in Java, so positive and negative zero are equal, while
                    // NaN never equals anything, including itself.
                    return !Double.isNaN(value) && !Double.isNaN(value2) && value == value2;
                }
                case "Boolean": {
                    return ((BooleanValue)scriptValue).value.equals(((BooleanValue)scriptValue2).value);
                }
                case "Undefined":
                case "Null": {
                    return true;
                }
            }
        }
        else {
            if ((scriptValue == SpecialValue.UNDEFINED || scriptValue == SpecialValue.NULL) && (scriptValue2 == SpecialValue.UNDEFINED || scriptValue2 == SpecialValue.NULL)) {
                return true;
            }
            if (typeOf.equals("Number") && typeOf2.equals("String")) {
                return abstractEqualityCompare(scriptValue, new JsNumber(toNumber(scriptValue2)));
            }
            if (typeOf.equals("String") && typeOf2.equals("Number")) {
                return abstractEqualityCompare(new JsNumber(toNumber(scriptValue)), scriptValue2);
            }
            // Booleans are converted before any other coercion, so true == [1] becomes 1 == [1],
            // then 1 == "1", then 1 == 1.0, which is true.
            if (typeOf.equals("Boolean")) {
                return abstractEqualityCompare(new JsNumber(toNumber(scriptValue)), scriptValue2);
            }
            if (typeOf2.equals("Boolean")) {
                return abstractEqualityCompare(scriptValue, new JsNumber(toNumber(scriptValue2)));
            }
            // An array against a string or number compares through its comma-joined form: [1, 2]
            // equals "1,2".
            if ((typeOf.equals("String") || typeOf.equals("Number")) && typeOf2.equals("Object")) {
                return abstractEqualityCompare(scriptValue, new JsString(stringEquivalent(scriptValue2)));
            }
            if (typeOf.equals("Object") && (typeOf2.equals("String") || typeOf2.equals("Number"))) {
                return abstractEqualityCompare(new JsString(stringEquivalent(scriptValue)), scriptValue2);
            }
        }
        return false;
    }

    /**
     * Runs each statement in order through evaluateValue and discards ordinary results. It stops
     * at the first abrupt completion (BREAK, CONTINUE or a SpecialValue flagged abrupt) and
     * returns that marker to the caller. Reaching the end, or an empty list, gives UNDEFINED. Each
     * element must be a Statement, otherwise the argument check fails.
     */
    public static SpecialValue evaluateStatements(Jh interpreter, ArrayList statements) {
        for (Object value : statements) {
            ScriptValue statement = (ScriptValue) value;
            Preconditions.checkArgument(statement instanceof Statement);
            statement = evaluateValue(interpreter, statement);
            if (isAbruptCompletion(statement)) {
                return (SpecialValue) statement;
            }
        }
        return SpecialValue.UNDEFINED;
    }

    public static void logWarningWithException(String str, Exception exc) {
        if (isLoggable(5)) {
            Log.w("GoogleTagManager", str, exc);
        }
    }

    /**
     * Returns whether the first value is less than the second. Arrays, objects and functions are
     * first replaced by their string forms. If both sides are then strings they compare by
     * String.compareTo, so "10" < "9" is true because '1' sorts before '9'. Otherwise both go
     * through toNumber: NaN on either side gives false, and the infinity checks settle those cases
     * before the final Double.compare. Example: [2] < 10 becomes "2" < 10, then 2.0 < 10.0, which
     * is true.
     */
    public static boolean abstractRelationalCompare(ScriptValue scriptValue, ScriptValue scriptValue2) {
        String str;
        Preconditions.checkArgument(scriptValue != null);
        Preconditions.checkArgument(scriptValue2 != null);
        if (isInvalidValueType(scriptValue)) {
            str = "Illegal type given to abstractRelationalCompare: ";
            throw new IllegalArgumentException(illegalTypeMessage(scriptValue, str));
        } else if (isInvalidValueType(scriptValue2)) {
            str = "Illegal type given to abstractRelationalCompare: ";
            throw new IllegalArgumentException(illegalTypeMessage(scriptValue2, str));
        } else {
            if ((scriptValue instanceof JsObject) || (scriptValue instanceof JsArray) || (scriptValue instanceof JsFunction)) {
                scriptValue = new JsString(stringEquivalent(scriptValue));
            }
            if ((scriptValue2 instanceof JsObject) || (scriptValue2 instanceof JsArray) || (scriptValue2 instanceof JsFunction)) {
                scriptValue2 = new JsString(stringEquivalent(scriptValue2));
            }
            if ((scriptValue instanceof JsString) && (scriptValue2 instanceof JsString)) {
                return ((JsString) scriptValue).value.compareTo(((JsString) scriptValue2).value) < 0;
            } else {
                double number = toNumber(scriptValue);
                double number2 = toNumber(scriptValue2);
                if (Double.isNaN(number) || Double.isNaN(number2)) {
                    return false;
                }
                if ((number == 0.0d && number2 == 0.0d) || (number == 0.0d && number2 == 0.0d)) {
                    return false;
                }
                if (number == Double.POSITIVE_INFINITY) {
                    return false;
                }
                if (number2 == Double.POSITIVE_INFINITY) {
                    return true;
                }
                if (number2 == Double.NEGATIVE_INFINITY) {
                    return false;
                }
                if (number == Double.NEGATIVE_INFINITY) {
                    return true;
                }
                if (Double.compare(number, number2) < 0) {
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Converts a script value into plain Java data: booleans, strings, numbers, ArrayLists and
     * HashMaps. Null and SpecialValue.NULL give null. Because null also signals failure, a list
     * element or map value that converts to null, including a NULL element, is logged and makes
     * the whole result null.
     */
    public static Serializable convertToObject(ScriptValue scriptValue) {
        String format;
        if (scriptValue == null || scriptValue == SpecialValue.NULL) {
            return null;
        }
        Serializable valueOf;
        String simpleName;
        if (scriptValue instanceof BooleanValue) {
            valueOf = ((BooleanValue) scriptValue).value;
            return valueOf;
        }
        if (scriptValue instanceof JsNumber) {
            Double d = ((JsNumber) scriptValue).value;
            double doubleValue = d.doubleValue();
            // A finite number whose fraction is below 1e-5 becomes an Integer by truncation, so
            // 3.000001 gives 3. Anything else becomes its Double.toString text: 2.5 gives "2.5",
            // and -2.5 gives "-2.5" because its fraction after floor is 0.5. NaN fails the
            // comparison and comes back as "NaN"; infinities come back as "Infinity" or
            // "-Infinity".
            if (!Double.isInfinite(doubleValue) && doubleValue - Math.floor(doubleValue) < 1.0E-5d) {
                return Integer.valueOf((int) doubleValue);
            }
            return d.toString();
        } else if (scriptValue instanceof JsString) {
            return ((JsString) scriptValue).value;
        } else {
            if (!(scriptValue instanceof JsArray)) {
                if (scriptValue instanceof JsObject) {
                    HashMap map = new HashMap();
                    for (Map.Entry obj : (Set<Map.Entry>) ((JsObject) scriptValue).properties.entrySet()) {
                        ScriptValue scriptValue2 = (ScriptValue) obj.getValue();
                        Serializable convertToObject = convertToObject(scriptValue2);
                        if (convertToObject == null) {
                            format = String.format("Failure to convert a map's value to object: %s (%s)", new Object[]{obj.getValue(), scriptValue2.getClass().getCanonicalName()});
                            logError(format);
                            return null;
                        }
                        map.put((String) obj.getKey(), convertToObject);
                    }
                    return map;
                }
                // Types outside those handled above are logged with their class and give null.
                simpleName = String.valueOf(scriptValue.getClass());
                format = "Converting to Object from unknown abstract type: ";
                simpleName = format.concat(simpleName);
                logError(simpleName);
                return null;
            }
            ArrayList list = new ArrayList();
            for (Object obj2 : ((JsArray) scriptValue).elements) {
                ScriptValue scriptValue3 = (ScriptValue) obj2;
                Serializable convertToObject2 = convertToObject(scriptValue3);
                if (convertToObject2 == null) {
                    format = "Failure to convert a list element to object: %s (%s)";
                    simpleName = String.format(format, new Object[]{scriptValue3, scriptValue3.getClass().getCanonicalName()});
                    logError(simpleName);
                    return null;
                }
                list.add(convertToObject2);
            }
            return list;
        }
    }

    /**
     * Adds the entry only when the value is non-null and the key is not yet present, so the first
     * non-null value stored for a key is kept.
     */
    public static void putIfAbsent(HashMap hashMap, String str, String str2) {
        if (str2 != null && !hashMap.containsKey(str)) {
            hashMap.put(str, str2);
        }
    }

    /**
     * Truthiness: undefined, null, false, 0, -0, NaN and the empty string are false. Other values
     * that pass isInvalidValueType are true, even when they are empty. Statements and other
     * special values throw.
     */
    public static boolean isTruthy(ScriptValue scriptValue) {
        Preconditions.checkArgument(scriptValue != null);
        if (scriptValue == SpecialValue.UNDEFINED || scriptValue == SpecialValue.NULL) {
            return false;
        }
        if (scriptValue instanceof BooleanValue) {
            return ((BooleanValue) scriptValue).value;
        }
        if (scriptValue instanceof JsNumber) {
            Double d = ((JsNumber) scriptValue).value;
            Double d2 = ((JsNumber) scriptValue).value;
            // Comparing the boxed Double with 0.0d unboxes it, and 0.0 == -0.0 in Java, so both
            // zeros are falsy.
            if (d == 0.0d || d2 == 0.0d || Double.isNaN(d2.doubleValue())) {
                return false;
            }
        } else if (scriptValue instanceof JsString) {
            if (((JsString) scriptValue).value.isEmpty()) {
                return false;
            }
        } else if (isInvalidValueType(scriptValue)) {
            throw new IllegalArgumentException(illegalTypeMessage(scriptValue, "Illegal type given to isTruthy: "));
        }
        return true;
    }

    /**
     * Copies a Bundle into a HashMap, recursing into nested Bundles and into Lists through
     * convertBundleList, which in turn recurses into any Bundles inside lists. All other values
     * are stored as the same object references.
     */
    public static HashMap bundleToMap(Bundle bundle) {
        HashMap hashMap = new HashMap();
        for (String str : bundle.keySet()) {
            Object obj = bundle.get(str);
            if (obj instanceof Bundle) {
                hashMap.put(str, bundleToMap((Bundle) obj));
            } else if (obj instanceof List) {
                hashMap.put(str, convertBundleList((List) obj));
            } else {
                hashMap.put(str, obj);
            }
        }
        return hashMap;
    }

    /**
     * Strict equality: values with different typeOf results are never equal, so 1 and "1" differ.
     * Values of the same type compare as in abstractEqualityCompare, with objects, arrays and
     * functions by identity and NaN unequal to itself.
     */
    public static boolean strictEqualityCompare(ScriptValue obj, ScriptValue obj2) {
        String str;
        Preconditions.checkArgument(obj != null);
        Preconditions.checkArgument(obj2 != null);
        if (isInvalidValueType(obj)) {
            str = "Illegal type given to strictEqualityCompare: ";
            throw new IllegalArgumentException(illegalTypeMessage(obj, str));
        } else if (isInvalidValueType(obj2)) {
            str = "Illegal type given to strictEqualityCompare: ";
            throw new IllegalArgumentException(illegalTypeMessage(obj2, str));
        } else {
            String typeOf = typeOf(obj);
            if (typeOf.equals(typeOf(obj2))) {
                switch (typeOf) {
                    case "Object":
                        if (obj != obj2) {
                            return false;
                        }
                        return true;
                    case "String":
                        return ((JsString) obj).value.equals(((JsString) obj2).value);
                    case "Number":
                        double d = ((JsNumber) obj).value;
                        double d2 = ((JsNumber) obj2).value;
                        if (Double.isNaN(d) || Double.isNaN(d2) || d != d2) {
                            return false;
                        }
                        return true;
                    case "Boolean":
                        return ((BooleanValue) obj).value.equals(((BooleanValue) obj2).value);
                    case "Undefined":
                    case "Null":
                        return true;
                    default:
                        return obj == obj2;
                }
            }
            return false;
        }
    }

    /**
     * Checks whether the analytics service component is declared and enabled in this app's package
     * and caches the answer in analyticsServiceEnabled. A missing component is caught and cached
     * as false. The cache is not synchronized, so concurrent first calls may each query the
     * package manager.
     */
    public static boolean isAnalyticsServiceEnabled(Context context) {
        Preconditions.checkNotNull(context);
        if (analyticsServiceEnabled != null) {
            return analyticsServiceEnabled.booleanValue();
        }
        boolean isServiceEnabled = false;
        try {
            ServiceInfo serviceInfo = context.getPackageManager()
                    .getServiceInfo(new ComponentName(context, "com.google.android.gms.analytics.AnalyticsService"), 0);
            if (serviceInfo != null && serviceInfo.enabled) {
                isServiceEnabled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        analyticsServiceEnabled = Boolean.valueOf(isServiceEnabled);
        return isServiceEnabled;
    }

    /**
     * Classifies a value into one of six type names used by the comparison methods. Anything that
     * is not undefined, null, a boolean, a number or a string reports "Object", including arrays,
     * functions, Statements and other special values.
     */
    public static String typeOf(ScriptValue scriptValue) {
        if (scriptValue == SpecialValue.UNDEFINED) {
            return "Undefined";
        }
        if (scriptValue == SpecialValue.NULL) {
            return "Null";
        }
        if (scriptValue instanceof BooleanValue) {
            return "Boolean";
        }
        if (scriptValue instanceof JsNumber) {
            return "Number";
        }
        if (scriptValue instanceof JsString) {
            return "String";
        }
        return "Object";
    }

    /**
     * True for the BREAK and CONTINUE markers and for any SpecialValue whose abrupt flag is set;
     * evaluateStatements uses it to stop early.
     */
    public static boolean isAbruptCompletion(ScriptValue scriptValue) {
        if (scriptValue != SpecialValue.BREAK) {
            return scriptValue == SpecialValue.CONTINUE || ((scriptValue instanceof SpecialValue) && ((SpecialValue) scriptValue).abrupt);
        } else {
            return true;
        }
    }

    /**
     * Reports whether the named receiver in this app is found and enabled; when the flag is true
     * it must also be exported. A receiver that cannot be found gives false rather than an
     * exception.
     */
    public static boolean isReceiverEnabled(Context context, String str, boolean z) {
        try {
            ActivityInfo receiverInfo = context.getPackageManager().getReceiverInfo(new ComponentName(context, str), 0);
            if (receiverInfo != null && receiverInfo.enabled) {
                if (!z || receiverInfo.exported) {
                    return true;
                }
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Flags values that the coercion, comparison and truthiness helpers refuse with
     * IllegalArgumentException: any Statement, and every SpecialValue other than UNDEFINED and
     * NULL.
     */
    public static boolean isInvalidValueType(ScriptValue scriptValue) {
        if (scriptValue instanceof Statement) {
            return true;
        }
        if (!(scriptValue instanceof SpecialValue) || scriptValue == SpecialValue.UNDEFINED || scriptValue == SpecialValue.NULL) {
            return false;
        }
        return true;
    }

    /**
     * Primitive here means boolean, number, string, null or undefined; evaluateValue returns these
     * unchanged.
     */
    public static boolean isPrimitiveValue(ScriptValue scriptValue) {
        if ((scriptValue instanceof BooleanValue) || (scriptValue instanceof JsNumber) || (scriptValue instanceof JsString) || scriptValue == SpecialValue.NULL || scriptValue == SpecialValue.UNDEFINED) {
            return true;
        }
        return false;
    }

    /**
     * Builds the message for the IllegalArgumentExceptions above by passing the prefix, the
     * value's toString and a closing period to ModifierHelper.concat.
     */
    public static String illegalTypeMessage(ScriptValue scriptValue, String str) {
        return ModifierHelper.concat(str, scriptValue.toString(), ".");
    }

    /**
     * List counterpart of bundleToMap: Bundles become HashMaps and nested Lists become ArrayLists,
     * recursively, and other elements are kept as they are. The two methods call each other for
     * mixed nesting.
     */
    public static ArrayList convertBundleList(List list) {
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (next instanceof Bundle) {
                arrayList.add(bundleToMap((Bundle) next));
            } else if (next instanceof List) {
                arrayList.add(convertBundleList((List) next));
            } else {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Converts to a number and truncates toward zero. NaN becomes 0, zeros and infinities pass
     * through unchanged, and -3.7 gives signum -1 times floor(3.7), which is -3.0. The result
     * stays a double, so large values do not overflow an int.
     */
    public static double toInteger(ScriptValue scriptValue) {
        double numberEquivalent = toNumber(scriptValue);
        if (Double.isNaN(numberEquivalent)) {
            return 0.0;
        }
        if (!(numberEquivalent == 0.0d || numberEquivalent == 0.0d || Double.isInfinite(numberEquivalent))) {
            double signum = (double) Math.signum(numberEquivalent);
            numberEquivalent = Math.floor(Math.abs(numberEquivalent));
            numberEquivalent *= signum;
        }
        return numberEquivalent;
    }

    // Murmur3 mixing step for a single int
    public static int scrambleHash(int i) {
        // Each multiply is done in long and narrowed back to int, which keeps the low 32 bits, the
        // same result as a wrapping 32-bit multiplication.
        return (int) (((long) Integer.rotateLeft((int) (((long) i) * -862048943), 15)) * 461845907);
    }

    /**
     * Builds a FunctionDefinition from one of two JSON shapes. An object supplies "name", "params"
     * and "instructions" directly. An array is read by position as [t, name, [u, param...],
     * instruction...], where t and u are ignored. Example: [t, "f", [u, "a", "b"], ["g", 1]] gives
     * name "f", parameters a and b, and one Statement "g". Empty instruction arrays are skipped.
     */
    public static FunctionDefinition parseFunctionDefinition(Object obj) throws JSONException {
        JSONArray params;
        JSONArray instructions;
        String string;
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            string = jSONObject.getString("name");
            params = jSONObject.getJSONArray("params");
            instructions = jSONObject.getJSONArray("instructions");
        } else if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            // Tag, name and parameter array must all be present; a function with no instructions
            // has length exactly 3.
            Preconditions.checkArgument(jSONArray.length() >= 3);
            string = jSONArray.getString(1);
            JSONArray declaredParams = jSONArray.getJSONArray(2);
            params = new JSONArray();
            for (int i = 1; i < declaredParams.length(); i++) {
                // Each parameter name must be a JSON string; a number here fails the check instead
                // of being turned into text by getString later.
                Preconditions.checkArgument(declaredParams.get(i) instanceof String);
                params.put(declaredParams.get(i));
            }
            instructions = new JSONArray();
            for (int i2 = 3; i2 < jSONArray.length(); i2++) {
                instructions.put(jSONArray.get(i2));
            }
        } else {
            throw new IllegalArgumentException("invalid JSON in runtime section");
        }
        ArrayList arrayList = new ArrayList();
        for (int i3 = 0; i3 < params.length(); i3++) {
            arrayList.add(params.getString(i3));
        }
        ArrayList arrayList2 = new ArrayList();
        for (int i4 = 0; i4 < instructions.length(); i4++) {
            JSONArray jSONArray5 = instructions.getJSONArray(i4);
            if (jSONArray5.length() != 0) {
                arrayList2.add(parseStatement(jSONArray5));
            }
        }
        return new FunctionDefinition(string, arrayList, arrayList2);
    }

    /**
     * Converts a string-keyed map of script values into a Bundle. Strings and booleans map
     * directly, numbers are stored as doubles, and JsObjects become nested Bundles. Any other
     * value type throws IllegalArgumentException naming the key. A null map gives a null Bundle.
     */
    public static Bundle mapToBundle(Map map) {
        if (map == null) {
            return null;
        }
        Bundle bundle = new Bundle(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getValue() instanceof JsString) {
                bundle.putString((String) entry.getKey(), ((JsString) entry.getValue()).value);
            } else if (entry.getValue() instanceof BooleanValue) {
                bundle.putBoolean((String) entry.getKey(), ((BooleanValue) entry.getValue()).value);
            } else if (entry.getValue() instanceof JsNumber) {
                bundle.putDouble((String) entry.getKey(), ((JsNumber) entry.getValue()).value.doubleValue());
            } else if (entry.getValue() instanceof JsObject) {
                bundle.putBundle((String) entry.getKey(), mapToBundle(((JsObject) entry.getValue()).properties));
            } else {
                throw new IllegalArgumentException(String.format("Invalid param type for key '%s'. Only boolean, double and string types and maps of thereof are supported.", new Object[]{entry.getKey()}));
            }
        }
        return bundle;
    }

    /**
     * Puts each argument, after lenientToString, in place of successive "%s" markers. Unmatched
     * markers stay literal, and leftover arguments are appended in square brackets. Examples: ("%s
     * (%s)", "index", 5) gives "index (5)", and ("a %s", 1, 2) gives "a 1 [2]". The arguments
     * array is overwritten in place with the string forms.
     */
    public static String lenientFormat(String str, Object... objArr) {
        int i;
        int length;
        for (i = 0; i < objArr.length; i++) {
            objArr[i] = lenientToString(objArr[i]);
        }
        // The capacity guess is 16 characters per argument plus the template length; the builder
        // grows if that is exceeded.
        StringBuilder stringBuilder = new StringBuilder(objArr.length * 16 + str.length());
        i = 0;
        length = 0;
        while (true) {
            int i3 = -1;
            if (i < objArr.length) {
                i3 = str.indexOf("%s", length);
                if (i3 == -1) {
                    break;
                }
                stringBuilder.append(str.substring(length, i3));
                stringBuilder.append(objArr[i]);
                length = i3 + 2;
                i++;
            } else {
                break;
            }
        }
        // The rest of the template after the last consumed marker is always appended, including
        // any "%s" left over when the arguments ran out.
        stringBuilder.append(str.substring(length));
        if (i < objArr.length) {
            stringBuilder.append(" [");
            stringBuilder.append(objArr[i]);
            for (i += 1; i < objArr.length; i++) {
                stringBuilder.append(", ");
                stringBuilder.append(objArr[i]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }

    /**
     * Encodes bytes as upper-case hex, two digits per byte. Values 0 to 15 have a zero high nibble
     * and get a leading "0". Masking with 255 turns negative bytes into 128 to 255, so 10 gives
     * "0A" and -1 gives "FF". An empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bArr) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bArr) {
            if ((b & 240) == 0) {
                stringBuilder.append("0");
            }
            stringBuilder.append(Integer.toHexString(b & 255));
        }
        return stringBuilder.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * Returns the shared AnalyticsExecutor, creating it once with double-checked locking on the
     * class. Only the context of the call that creates it is used; later calls ignore their
     * argument. The work queue is an unbounded LinkedBlockingQueue.
     */
    public static ExecutorService getExecutor(Context context) {
        if (executor == null) {
            synchronized (TagManagerUtils.class) {
                if (executor == null) {
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    LinkedBlockingQueue queue = new LinkedBlockingQueue();
                    executor = new AnalyticsExecutor(context, queue, new ExecutorRejectionHandler(0));
                }
            }
        }
        return executor;
    }

    /**
     * Requires 0 <= index < size. Example: index 5 with size 3 throws IndexOutOfBoundsException
     * with "index (5) must be less than size (3)". A negative index reports that it must not be
     * negative, and a non-negative index with a negative size throws IllegalArgumentException
     * instead.
     */
    public static void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            String lenientFormat;
            if (i >= 0) {
                if (i2 < 0) {
                    throw new IllegalArgumentException(ModifierHelper.concatInt(i2, "negative size: "));
                }
                lenientFormat = lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            } else {
                lenientFormat = lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(lenientFormat);
        }
    }

    /**
     * Logs the message as an error, then passes the context and a RuntimeException carrying the
     * message to StreamUtils.report.
     */
    public static void reportCrash(Context context, String str) {
        logError(str);
        StreamUtils.report(context, new RuntimeException(str));
        logVerbose("Failed to report crash");
    }

    public static void logError(String str) {
        if (isLoggable(6)) {
            Log.e("GoogleTagManager", str);
        }
    }

    /**
     * All logging goes through this check on one fixed tag, so Android's per-tag log level
     * controls every helper here.
     */
    public static final boolean isLoggable(int i) {
        return Log.isLoggable("GoogleTagManager", i);
    }

    /**
     * Numeric coercion. Undefined gives NaN; null and false give 0; true gives 1; an empty array
     * or empty string gives 0. A one-element array is converted through the string form of its
     * get(0) element. Other strings are parsed with Double.parseDouble, which accepts forms such
     * as "1e3" and surrounding whitespace, and unparseable strings give NaN. Statements and other
     * special values throw, and remaining types give NaN.
     */
    public static double toNumber(ScriptValue scriptValue) {
        Preconditions.checkArgument(scriptValue != null);
        if (scriptValue == SpecialValue.UNDEFINED) {
            return Double.NaN;
        }
        if (scriptValue == SpecialValue.NULL) {
            return 0.0d;
        }
        if (scriptValue instanceof BooleanValue) {
            return ((BooleanValue) scriptValue).value ? 1.0d : 0.0d;
        } else {
            if (scriptValue instanceof JsNumber) {
                return ((JsNumber) scriptValue).value.doubleValue();
            }
            if ((scriptValue instanceof JsArray) && ((JsArray) scriptValue).elements.isEmpty()) {
                return 0.0d;
            }
            if (scriptValue instanceof JsArray) {
                JsArray jsArray = (JsArray) scriptValue;
                if (jsArray.elements.size() == 1) {
                    return toNumber(new JsString(stringEquivalent(jsArray.get(0))));
                }
            }
            if (scriptValue instanceof JsString) {
                JsString jsString = (JsString) scriptValue;
                if (jsString.value.isEmpty()) {
                    return 0.0d;
                }
                try {
                    return Double.parseDouble(jsString.value);
                } catch (NumberFormatException unused) {
                    return Double.NaN;
                }
            } else if (isInvalidValueType(scriptValue)) {
                throw new IllegalArgumentException(illegalTypeMessage(scriptValue, "Illegal type given to numberEquivalent: "));
            } else {
                return Double.NaN;
            }
        }
    }

    /**
     * Builds a RuleSet from entries shaped [keyword, index...]. Indexes for "if" and "unless" are
     * looked up in the third argument and those for "add" and "block" in the second. Each keyword
     * has its own list, filled in the order met, and a repeated keyword keeps appending. Example:
     * ["if", 0, 2] adds elements 0 and 2 of the third argument to the first list. An index outside
     * a list throws IndexOutOfBoundsException from ArrayList.get, and an unknown keyword is logged
     * and throws EvaluationException.
     */
    public static RuleSet parseRuleSet(JSONArray jSONArray, ArrayList arrayList, ArrayList arrayList2) throws EvaluationException, JSONException {
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        ArrayList arrayList5 = new ArrayList();
        ArrayList arrayList6 = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONArray jSONArray2 = jSONArray.getJSONArray(i);
            String str = "Unknown Rule property: ";
            int i2 = 1;
            if (jSONArray2.getString(0).equals("if")) {
                while (i2 < jSONArray2.length()) {
                    arrayList3.add(arrayList2.get(jSONArray2.getInt(i2)));
                    i2++;
                }
            } else if (jSONArray2.getString(0).equals("unless")) {
                while (i2 < jSONArray2.length()) {
                    arrayList4.add(arrayList2.get(jSONArray2.getInt(i2)));
                    i2++;
                }
            } else if (jSONArray2.getString(0).equals("add")) {
                while (i2 < jSONArray2.length()) {
                    arrayList5.add(arrayList.get(jSONArray2.getInt(i2)));
                    i2++;
                }
            } else if (jSONArray2.getString(0).equals("block")) {
                while (i2 < jSONArray2.length()) {
                    arrayList6.add(arrayList.get(jSONArray2.getInt(i2)));
                    i2++;
                }
            } else {
                String message = str.concat(String.valueOf(jSONArray2.getString(0)));
                logError(message);
                throw new EvaluationException(message);
            }
        }
        return new RuleSet(arrayList3, arrayList4, arrayList5, arrayList6);
    }

    /**
     * Wraps plain Java data as script values. Null becomes NULL and existing ScriptValues pass
     * through. Numeric boxes widen to a double JsNumber, so Longs beyond 2^53 lose precision.
     * Lists, Maps and Bundles are converted recursively, and Map keys must be Strings. Any other
     * type throws UnsupportedOperationException naming its class.
     */
    public static ScriptValue convertToValue(Object obj) {
        if (obj == null) {
            return SpecialValue.NULL;
        }
        if (obj instanceof ScriptValue) {
            return (ScriptValue) obj;
        }
        if (obj instanceof Boolean) {
            return new BooleanValue((Boolean) obj);
        }
        if (obj instanceof Short) {
            return new JsNumber((double) ((Short) obj).shortValue());
        }
        if (obj instanceof Integer) {
            return new JsNumber((double) ((Integer) obj).intValue());
        }
        if (obj instanceof Long) {
            return new JsNumber((double) ((Long) obj).longValue());
        }
        if (obj instanceof Float) {
            return new JsNumber((double) ((Float) obj).floatValue());
        }
        if (obj instanceof Double) {
            return new JsNumber(((Double) obj).doubleValue());
        }
        // Bytes become their decimal text, so (byte) 7 gives the string "7", not a number; a
        // Character becomes a one-character string.
        if ((obj instanceof Byte) || (obj instanceof Character)) {
            return new JsString(obj.toString());
        }
        if (obj instanceof String) {
            return new JsString((String) obj);
        }
        if (obj instanceof List) {
            ArrayList arrayList = new ArrayList();
            for (Object convertToValue : (List) obj) {
                arrayList.add(convertToValue(convertToValue));
            }
            return new JsArray(arrayList);
        }
        String concat;
        if (obj instanceof Map) {
            HashMap hashMap = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Preconditions.checkArgument(entry.getKey() instanceof String);
                hashMap.put((String) entry.getKey(), convertToValue(entry.getValue()));
            }
            return new JsObject(hashMap);
        } else if (obj instanceof Bundle) {
            HashMap hashMap2 = new HashMap();
            Bundle bundle = (Bundle) obj;
            for (String str : bundle.keySet()) {
                hashMap2.put(str, convertToValue(bundle.get(str)));
            }
            return new JsObject(hashMap2);
        } else {
            concat = "Type not supported: ";
            String str = concat.concat(String.valueOf(obj.getClass()));
            throw new UnsupportedOperationException(str);
        }
    }

    /**
     * Requires 0 <= index <= size, so the position one past the last element is allowed, unlike in
     * checkElementIndex.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badPositionMessage(i, i2, "index"));
        }
    }

    public static void logErrorWithThrowable(String str, Throwable th) {
        if (isLoggable(6)) {
            Log.e("GoogleTagManager", str, th);
        }
    }

    /**
     * Like reportCrash, but keeps the original throwable for both the log entry and the report.
     */
    public static void reportCrashWithThrowable(String str, Throwable th, Context context) {
        logErrorWithThrowable(str, th);
        StreamUtils.report(context, th);
        logVerbose("Failed to report crash");
    }

    /**
     * Decodes a hex string of even length, two digits per byte, in either case: "0aFF" gives {10,
     * -1}, since 0xFF narrows to -1. An empty string gives an empty array. An odd length or a
     * non-hex character throws IllegalArgumentException.
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length();
        if (length % 2 == 0) {
            byte[] bArr = new byte[(length / 2)];
            for (int i = 0; i < length; i += 2) {
                int digit = Character.digit(str.charAt(i), 16);
                int digit2 = Character.digit(str.charAt(i + 1), 16);
                if (digit == -1 || digit2 == -1) {
                    throw new IllegalArgumentException("purported base16 string has illegal char");
                }
                bArr[i / 2] = (byte) ((digit << 4) + digit2);
            }
            return bArr;
        }
        throw new IllegalArgumentException("purported base16 string has odd number of characters");
    }

    /**
     * Adds two values as numbers after toNumber on both sides, so strings are never concatenated:
     * "2" plus 3 gives 5.0. NaN on either side, or opposite infinities, give NaN. An infinite
     * operand wins over a finite one, and the last branch returns the infinite second operand when
     * the first is finite.
     */
    public static double addValues(ScriptValue scriptValue, ScriptValue scriptValue2) {
        Preconditions.checkArgument(scriptValue != null);
        Preconditions.checkArgument(scriptValue2 != null);
        double numberEquivalent = toNumber(scriptValue);
        double numberEquivalent2 = toNumber(scriptValue2);
        if (Double.isNaN(numberEquivalent) || Double.isNaN(numberEquivalent2)) {
            return Double.NaN;
        }
        if ((numberEquivalent == Double.POSITIVE_INFINITY && numberEquivalent2 == Double.NEGATIVE_INFINITY) || (numberEquivalent == Double.NEGATIVE_INFINITY && numberEquivalent2 == Double.POSITIVE_INFINITY)) {
            return Double.NaN;
        }
        if (Double.isInfinite(numberEquivalent) && !Double.isInfinite(numberEquivalent2)) {
            return numberEquivalent;
        }
        if (Double.isInfinite(numberEquivalent) || !Double.isInfinite(numberEquivalent2)) {
            return numberEquivalent + numberEquivalent2;
        }
        return numberEquivalent2;
    }

    /**
     * Parses one encoded value. For an array, element 0 is a keyword. "list" and "template" parse
     * each later element, and "map" reads later elements as key and value pairs. "macro" picks the
     * element of the first argument at the given index. "escape" parses element 1 and appends the
     * remaining integers to that result's value list. Booleans, Integers and Strings become leaf
     * values. Anything else, such as a Double or a JSON object, is logged and throws
     * EvaluationException.
     */
    public static AssetFileLoader parseValue(ArrayList arrayList, Object obj) throws EvaluationException, JSONException {
        String concat;
        String concat2;
        if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            String string = jSONArray.getString(0);
            if (string.equals("escape")) {
                AssetFileLoader parseValue = parseValue(arrayList, jSONArray.get(1));
                // The integers are appended after casting the inner result's value to ArrayList,
                // so the escaped inner value must hold a list here, otherwise the cast throws
                // ClassCastException.
                for (int i = 2; i < jSONArray.length(); i++) {
                    ((ArrayList) parseValue.value).add(Integer.valueOf(jSONArray.getInt(i)));
                }
                return parseValue;
            } else if (string.equals("list")) {
                ArrayList arrayList2 = new ArrayList();
                for (int i = 1; i < jSONArray.length(); i++) {
                    arrayList2.add(parseValue(arrayList, jSONArray.get(i)).toConvertedValue());
                }
                return new AssetFileLoader(2, arrayList2);
            } else if (string.equals("map")) {
                ConvertedValueType convertedValue;
                HashMap map = new HashMap();
                // Pairs are read two at a time from index 1; an odd number of elements after the
                // keyword makes get(i + 1) throw JSONException.
                for (int i = 1; i < jSONArray.length(); i += 2) {
                    convertedValue = parseValue(arrayList, jSONArray.get(i)).toConvertedValue();
                    ConvertedValueType convertedValue2 = parseValue(arrayList, jSONArray.get(i + 1)).toConvertedValue();
                    map.put(convertedValue, convertedValue2);
                }
                return new AssetFileLoader(3, map);
            } else if (string.equals("macro")) {
                // The index refers to the list passed as the first argument; an out-of-range index
                // throws from ArrayList.get.
                return new AssetFileLoader(4, arrayList.get(jSONArray.getInt(1)));
            } else {
                if (string.equals("template")) {
                    ArrayList arrayList2 = new ArrayList();
                    for (int i = 1; i < jSONArray.length(); i++) {
                        arrayList2.add(parseValue(arrayList, jSONArray.get(i)).toConvertedValue());
                    }
                    return new AssetFileLoader(7, arrayList2);
                }
                concat = "Invalid value type: ";
                concat2 = concat.concat(String.valueOf(obj));
                logError(concat2);
                throw new EvaluationException(concat2);
            }
        } else if (obj instanceof Boolean) {
            return new AssetFileLoader(8, obj);
        } else {
            if (obj instanceof Integer) {
                return new AssetFileLoader(6, obj);
            }
            if (!(obj instanceof String)) {
                concat = "Invalid value type: ";
                concat2 = concat.concat(String.valueOf(obj));
                logError(concat2);
                throw new EvaluationException(concat2);
            }
            return new AssetFileLoader(1, obj);
        }
    }

    /**
     * Primitives, functions, arrays and objects are returned as they are, without evaluating their
     * contents, while a Statement is run through callFunction. The result must be non-null and not
     * a Statement, so a function that returns null or another Statement makes this throw
     * IllegalArgumentException. Any other input type throws UnsupportedOperationException.
     */
    public static ScriptValue evaluateValue(Jh interpreter, ScriptValue value) {
        Preconditions.checkNotNull(value);
        if (!isPrimitiveValue(value) && !(value instanceof JsFunction) && !(value instanceof JsArray) && !(value instanceof JsObject)) {
            if (value instanceof Statement) {
                value = callFunction(interpreter, (Statement) value);
            } else {
                throw new UnsupportedOperationException("Attempting to evaluate unknown type");
            }
        }
        if (value == null) {
            throw new IllegalArgumentException("AbstractType evaluated to Java null");
        } else if (value instanceof Statement) {
            throw new IllegalArgumentException("AbstractType evaluated to illegal type Statement.");
        } else {
            return value;
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The message names the first rule that fails: start
     * outside 0..size, then end outside 0..size, otherwise end below start. Example: (2, 1, 5)
     * gives "end index (1) must not be less than start index (2)".
     */
    public static void checkFromToIndex(int i, int i2, int i3) {
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException(i >= 0 && i <= i3 ? (i2 >= 0 && i2 <= i3) ? lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)) : badPositionMessage(i2, i3, "end index") : badPositionMessage(i, i3, "start index"));
        }
    }

    /**
     * Warning-level form of reportCrash: logs the message as a warning, then reports a
     * RuntimeException carrying it.
     */
    public static void reportCrashWarning(Context context, String str) {
        logWarning(str);
        StreamUtils.report(context, new RuntimeException(str));
        logVerbose("Failed to report crash");
    }

    /**
     * Logs at INFO (level 4) under the same tag check as the other helpers.
     */
    public static void logInfo(String str) {
        if (isLoggable(4)) {
            Log.i("GoogleTagManager", str);
        }
    }

    /**
     * Runs a Statement as a call. The value that the interpreter argument's A returns for the
     * statement's name must be a JsFunction. Its invokable gets the interpreter and the
     * statement's parameters as an array, in stored order and unevaluated, so nested Statements
     * among them are left for the invokable. A null result and a non-function result each throw
     * UnsupportedOperationException, with different messages.
     */
    public static ScriptValue callFunction(Jh interpreter, Statement statement) {
        String str = statement.name;
        ArrayList arrayList = statement.parameters;
        ScriptValue function = interpreter.A(str);
        if (function == null) {
            throw new UnsupportedOperationException(ModifierHelper.concatWithPrefix("Function '", str, "' is not supported"));
        } else if (function instanceof JsFunction) {
            Invokable invokable = ((JsFunction) function).invokable;
            return invokable.invoke(interpreter, (ScriptValue[]) arrayList.toArray(new ScriptValue[arrayList.size()]));
        } else {
            throw new UnsupportedOperationException(ModifierHelper.concatWithPrefix("Function '", str, "' is not a function"));
        }
    }

    /**
     * Builds the message for a bad position. A negative index is reported as one that must not be
     * negative; otherwise it must not exceed the size. A negative size with a non-negative index
     * throws IllegalArgumentException instead of returning a message.
     */
    public static String badPositionMessage(int i, int i2, String str) {
        String lenientFormat;
        if (i < 0) {
            lenientFormat = lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        } else if (i2 >= 0) {
            return lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        } else {
            throw new IllegalArgumentException(ModifierHelper.concatInt(i2, "negative size: "));
        }
        return lenientFormat;
    }

    /**
     * toString that accepts null, used by lenientFormat: null gives "null". A toString that throws
     * an Exception is caught and logged at WARNING through java.util.logging. A placeholder built
     * from the class name and the hex identity hash is returned instead, so such an argument does
     * not break the message.
     */
    private static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String concat2 = ModifierHelper.concat(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            Level level = Level.WARNING;
            logger.logp(level, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(concat2), e);
            return androidx.compose.ui.unit.a_2.m("<", concat2, " threw ", e.getClass().getName(), ">");
        }
    }
}
