/*
 * Evaluates one unary operation, chosen by opCode, on the Value that a wrapped UnaryFunction
 * produces for a DocumentData. The operations are square root, ceiling, floor, rounding, NaN
 * tests, boolean negation, error and presence tests, sizes and code point counts, case mapping,
 * trimming, list reversal, and conversions between epoch counts and timestamps. Most branches
 * evaluate operand first and turn an error result into ErrorValue.INSTANCE. They then map a
 * missing proto, or a kind table entry of -1 or 1, to Value.NULL before testing the kind code.
 * Opcodes 17 to 20 go to private helpers that repeat this preamble. Only the two final fields are
 * kept between calls.
 */
package unnamed;

import android.icu.lang.UCharacter;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ValueOperator implements UnaryFunction {
    /**
     * Picks the branch in invoke. Codes 0 to 20 each have a branch, and any other value reaches
     * the timestamp-to-seconds default branch.
     */
    public final byte opCode;
    /**
     * Child expression, evaluated again against the same DocumentData on every invoke; its result
     * is always cast to Value.
     */
    public final UnaryFunction operand;

    /**
     * Stores both arguments as given. The code is not range-checked here, because unmatched codes
     * fall to the default branch.
     */
    public ValueOperator(UnaryFunction unaryFunction, byte b) {
        this.opCode = b;
        this.operand = unaryFunction;
    }

    /**
     * Dispatches on opCode. Each branch returns Value.NULL, ErrorValue.INSTANCE or a computed
     * value. In cases 0 to 3 and 8 to 10, exceptions thrown by operand itself are outside the try
     * blocks and reach the caller.
     */
    @Override
    public final Object invoke(Object object) {
        // The argument must be a DocumentData. Any other type throws ClassCastException here,
        // before any try block.
        DocumentData documentData = (DocumentData) object;
        // getClass() acts as a null check: a null document throws NullPointerException before the
        // operand is evaluated.
        documentData.getClass();
        switch (this.opCode) {
            // Square root. A kind 3 operand read through z() into a double and a kind 4 operand
            // read through v() follow one rule: negative input gives ErrorValue, and anything else
            // goes through Math.sqrt. So 9 gives 3.0 and -4 gives an error.
            case 0: {
                Value value = (Value) this.operand.invoke(documentData);
                if (value.isError()) {
                    return ErrorValue.INSTANCE;
                }
                // A null proto yields kind 0. That skips the table lookup and sets n to -1, so the
                // next test returns NULL.
                pz2 protoValue = value.getProto();
                int valueType = protoValue == null ? 0 : protoValue.E();
                // KindMap.TABLE is indexed by KindIndexTable.ordinalOf of the kind code. An entry
                // of -1 or 1 ends the case with Value.NULL, and any other entry goes on to the
                // kind tests.
                int n = valueType == 0 ? -1 : KindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                if (n == -1 || n == 1) {
                    return Value.NULL;
                }
                // Only kinds 3 and 4 are converted; every other kind falls to the ErrorValue at
                // the end of the case.
                if (valueType == 3) {
                    try {
                        double number = protoValue.z();
                        // NaN is not below zero, so a NaN operand passes this test and Math.sqrt
                        // returns NaN rather than an error.
                        if (number < 0.0) {
                            return ErrorValue.INSTANCE;
                        }
                        return VedicSignTools.fromDouble(Math.sqrt(number));
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                if (valueType == 4) {
                    try {
                        double number = protoValue.v();
                        if (number < 0.0) {
                            return ErrorValue.INSTANCE;
                        }
                        return VedicSignTools.fromDouble(Math.sqrt(number));
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                return ErrorValue.INSTANCE;
            }
            // Ceiling. A kind 3 value is read as a long and returned unchanged through fromLong. A
            // kind 4 double goes through Math.ceil, so -1.5 becomes -1.0 and 2.1 becomes 3.0.
            case 1: {
                Value value = (Value) this.operand.invoke(documentData);
                if (value.isError()) {
                    return ErrorValue.INSTANCE;
                }
                pz2 protoValue = value.getProto();
                int valueType = protoValue == null ? 0 : protoValue.E();
                int n = valueType == 0 ? -1 : KindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                if (n == -1 || n == 1) {
                    return Value.NULL;
                }
                if (valueType == 3) {
                    try {
                        long number = protoValue.z();
                        return VedicSignTools.fromLong(number);
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                if (valueType == 4) {
                    try {
                        double number = protoValue.v();
                        return VedicSignTools.fromDouble(Math.ceil(number));
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                return ErrorValue.INSTANCE;
            }
            // Floor, shaped like the ceiling case. Longs pass through unchanged, and doubles go
            // through Math.floor, so -1.5 becomes -2.0 and 2.9 becomes 2.0.
            case 2: {
                Value value = (Value) this.operand.invoke(documentData);
                if (value.isError()) {
                    return ErrorValue.INSTANCE;
                }
                pz2 protoValue = value.getProto();
                int valueType = protoValue == null ? 0 : protoValue.E();
                int n = valueType == 0 ? -1 : KindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                if (n == -1 || n == 1) {
                    return Value.NULL;
                }
                if (valueType == 3) {
                    try {
                        long number = protoValue.z();
                        return VedicSignTools.fromLong(number);
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                if (valueType == 4) {
                    try {
                        double number = protoValue.v();
                        return VedicSignTools.fromDouble(Math.floor(number));
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                return ErrorValue.INSTANCE;
            }
            // Rounding. Longs pass through unchanged. Doubles are rounded by the steps below
            // rather than by Math.round, so the result stays a double for any finite magnitude.
            case 3: {
                Value value = (Value) this.operand.invoke(documentData);
                if (value.isError()) {
                    return ErrorValue.INSTANCE;
                }
                pz2 protoValue = value.getProto();
                int valueType = protoValue == null ? 0 : protoValue.E();
                int n = valueType == 0 ? -1 : KindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                if (n == -1 || n == 1) {
                    return Value.NULL;
                }
                if (valueType == 3) {
                    try {
                        long number = protoValue.z();
                        return VedicSignTools.fromLong(number);
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                if (valueType == 4) {
                    try {
                        double number = protoValue.v();
                        // Round half away from zero; infinities and NaN pass through unchanged
                        if (Math.abs(number) <= Double.MAX_VALUE) {
                            // The % operator keeps the sign of the dividend. For -2.5, fraction is
                            // -0.5 and whole is -2.0; for 2.5, fraction is 0.5 and whole is 2.0.
                            double fraction = number % 1.0;
                            double whole = number - fraction;
                            // A fraction of magnitude 0.5 or more moves one step away from zero.
                            // So 2.5 gives 3.0 and -2.5 gives -3.0, while 2.4 gives 2.0 and -2.4
                            // gives -2.0.
                            if (Math.abs(fraction) >= 0.5) {
                                number = (number < 0.0 ? -1 : 1) + whole;
                            } else {
                                number = whole;
                            }
                        }
                        return VedicSignTools.fromDouble(number);
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                return ErrorValue.INSTANCE;
            }
            // List size. This branch does not test isError. It returns NULL when getProto gives
            // null, then uses NumericKindMap: an entry of 1 gives NULL, only 2 continues, and
            // anything else is ErrorValue.
            case 4:
                try {
                    pz2 protoValue = ((Value) this.operand.invoke(documentData)).getProto();
                    if (protoValue == null) {
                        return Value.NULL;
                    }
                    int valueType = protoValue.E();
                    int n = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                    if (n == 1) {
                        return Value.NULL;
                    }
                    if (n != 2) {
                        return ErrorValue.INSTANCE;
                    }
                    // The list from r().b() is null-checked by the getClass() call that follows.
                    // Its element count becomes the result.
                    List list = protoValue.r().b();
                    list.getClass();
                    long size = list.size();
                    // The count goes into a fresh pz2 built from pz2.M() with setLong, which is
                    // then wrapped. The byte length and code point count branches use the same
                    // pattern.
                    ValueBuilder builder = pz2.M();
                    builder.setLong(size);
                    pz2 result = (pz2) builder.build();
                    return new ValueWrapper(result);
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            // Boolean negation. After the NULL screen only kind 2 is accepted, and the boolean
            // read through s() is inverted, so true gives false and false gives true.
            case 5:
                try {
                    Value value = (Value) this.operand.invoke(documentData);
                    if (value.isError()) {
                        return ErrorValue.INSTANCE;
                    }
                    pz2 protoValue = value.getProto();
                    int valueType = protoValue == null ? 0 : protoValue.E();
                    int n = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                    if (n == -1 || n == 1) {
                        return Value.NULL;
                    }
                    if (valueType != 2) {
                        return ErrorValue.INSTANCE;
                    }
                    try {
                        boolean bl = protoValue.s();
                        return VedicSignTools.ofBoolean(!bl);
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            // Error test. The operand's isError() is returned as a boolean, with no NULL screen,
            // so an error operand yields true instead of propagating.
            case 6:
                try {
                    Value value = (Value) this.operand.invoke(documentData);
                    return VedicSignTools.ofBoolean(value.isError());
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            // Presence test with four outcomes. An operand equal to ErrorValue is returned itself.
            // One equal to SentinelValue gives FALSE. A ValueWrapper gives TRUE. Any other Value
            // throws EvalException, which the catch turns into ErrorValue.
            case 7:
                try {
                    Value value = (Value) this.operand.invoke(documentData);
                    if (ValueUtils.isEqual(value, ErrorValue.INSTANCE)) {
                        return value;
                    }
                    if (ValueUtils.isEqual(value, SentinelValue.INSTANCE)) {
                        return Value.FALSE;
                    }
                    if (!(value instanceof ValueWrapper)) {
                        throw new EvalException((byte) 5);
                    }
                    return Value.TRUE;
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            // NaN test. A kind 3 value always answers FALSE once z() reads it without throwing,
            // and a kind 4 double answers Double.isNaN.
            case 8: {
                Value value = (Value) this.operand.invoke(documentData);
                if (value.isError()) {
                    return ErrorValue.INSTANCE;
                }
                pz2 protoValue = value.getProto();
                int valueType = protoValue == null ? 0 : protoValue.E();
                int n = valueType == 0 ? -1 : KindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                if (n == -1 || n == 1) {
                    return Value.NULL;
                }
                if (valueType == 3) {
                    try {
                        // The read stays inside the try, so a throwing accessor still yields
                        // ErrorValue rather than FALSE.
                        protoValue.z();
                        return Value.FALSE;
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                if (valueType == 4) {
                    try {
                        double number = protoValue.v();
                        return VedicSignTools.ofBoolean(Double.isNaN(number));
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                return ErrorValue.INSTANCE;
            }
            // Inverse of the NaN test. Kind 3 gives TRUE, and kind 4 gives true for every non-NaN
            // double, the two infinities included.
            case 9: {
                Value value = (Value) this.operand.invoke(documentData);
                if (value.isError()) {
                    return ErrorValue.INSTANCE;
                }
                pz2 protoValue = value.getProto();
                int valueType = protoValue == null ? 0 : protoValue.E();
                int n = valueType == 0 ? -1 : KindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                if (n == -1 || n == 1) {
                    return Value.NULL;
                }
                if (valueType == 3) {
                    try {
                        protoValue.z();
                        return Value.TRUE;
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                if (valueType == 4) {
                    try {
                        double number = protoValue.v();
                        return VedicSignTools.ofBoolean(!Double.isNaN(number));
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                return ErrorValue.INSTANCE;
            }
            // Byte length. Kind 7 answers the size() of the object that t() returns. Kind 6
            // answers how many bytes the string encodes to under TextEncoding.DEFAULT_CHARSET,
            // which can exceed its char count when a character encodes to several bytes.
            case 10: {
                Value value = (Value) this.operand.invoke(documentData);
                if (value.isError()) {
                    return ErrorValue.INSTANCE;
                }
                pz2 protoValue = value.getProto();
                int valueType = protoValue == null ? 0 : protoValue.E();
                int n = valueType == 0 ? -1 : KindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                if (n == -1 || n == 1) {
                    return Value.NULL;
                }
                if (valueType == 7) {
                    try {
                        en byteString = protoValue.t();
                        long size = byteString.size();
                        ValueBuilder builder = pz2.M();
                        builder.setLong(size);
                        pz2 result = (pz2) builder.build();
                        return new ValueWrapper(result);
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                if (valueType == 6) {
                    try {
                        String string = protoValue.C();
                        byte[] bytes = string.getBytes(TextEncoding.DEFAULT_CHARSET);
                        bytes.getClass();
                        long size = bytes.length;
                        ValueBuilder builder = pz2.M();
                        builder.setLong(size);
                        pz2 result = (pz2) builder.build();
                        return new ValueWrapper(result);
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                return ErrorValue.INSTANCE;
            }
            // Code point count of a kind 6 string. codePointCount counts a surrogate pair once, so
            // a string holding one supplementary character has length 2 but gives 1.
            case 11:
                try {
                    Value value = (Value) this.operand.invoke(documentData);
                    if (value.isError()) {
                        return ErrorValue.INSTANCE;
                    }
                    pz2 protoValue = value.getProto();
                    int valueType = protoValue == null ? 0 : protoValue.E();
                    int n = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                    if (n == -1 || n == 1) {
                        return Value.NULL;
                    }
                    if (valueType != 6) {
                        return ErrorValue.INSTANCE;
                    }
                    try {
                        String string = protoValue.C();
                        long count = string.codePointCount(0, string.length());
                        ValueBuilder builder = pz2.M();
                        builder.setLong(count);
                        pz2 result = (pz2) builder.build();
                        return new ValueWrapper(result);
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            // Lowercase. After the NumericKindMap screen, the kind is classified again with
            // StringKindMap: 1 selects the string branch, 2 the byte branch, and anything else is
            // ErrorValue.
            case 12:
                try {
                    Value value = (Value) this.operand.invoke(documentData);
                    if (value.isError()) {
                        return ErrorValue.INSTANCE;
                    }
                    pz2 protoValue = value.getProto();
                    int valueType = protoValue == null ? 0 : protoValue.E();
                    int n = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                    if (n == -1 || n == 1) {
                        return Value.NULL;
                    }
                    pz2 proto = value.getProto();
                    proto.getClass();
                    int valueType2 = proto.E();
                    int n2 = valueType2 == 0 ? -1 : StringKindMap.TABLE[KindIndexTable.ordinalOf(valueType2)];
                    if (n2 == 1) {
                        String string = proto.C();
                        string.getClass();
                        String string2 = string.toLowerCase(Locale.ROOT);
                        string2.getClass();
                        return new ValueWrapper(ProtoFactory.fromString(string2));
                    }
                    if (n2 != 2) {
                        return ErrorValue.INSTANCE;
                    }
                    // Each byte is widened to an int for UCharacter, and only bytes reported as
                    // uppercase are replaced. The cast keeps the low 8 bits of the mapped code
                    // point, so 65 ('A') becomes 97 ('a'). The array is modified in place before
                    // it is wrapped.
                    byte[] byArray = proto.t().t();
                    int n3 = byArray.length;
                    for (int i = 0; i < n3; ++i) {
                        byArray[i] = UCharacter.isUpperCase(byArray[i]) ? (byte) UCharacter.toLowerCase(byArray[i]) : byArray[i];
                    }
                    return new ValueWrapper(ProtoFactory.fromBytes(byArray));
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            // Uppercase, the mirror of case 12. Strings use toUpperCase(Locale.ROOT), and each
            // byte uses UCharacter.isLowerCase and toUpperCase, so 97 ('a') becomes 65 ('A').
            case 13:
                try {
                    Value value = (Value) this.operand.invoke(documentData);
                    if (value.isError()) {
                        return ErrorValue.INSTANCE;
                    }
                    pz2 protoValue = value.getProto();
                    int valueType = protoValue == null ? 0 : protoValue.E();
                    int n = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                    if (n == -1 || n == 1) {
                        return Value.NULL;
                    }
                    pz2 proto = value.getProto();
                    proto.getClass();
                    int valueType3 = proto.E();
                    int n4 = valueType3 == 0 ? -1 : StringKindMap.TABLE[KindIndexTable.ordinalOf(valueType3)];
                    if (n4 == 1) {
                        String string = proto.C();
                        string.getClass();
                        String string3 = string.toUpperCase(Locale.ROOT);
                        string3.getClass();
                        return new ValueWrapper(ProtoFactory.fromString(string3));
                    }
                    if (n4 != 2) {
                        return ErrorValue.INSTANCE;
                    }
                    byte[] byArray = proto.t().t();
                    int n5 = byArray.length;
                    for (int i = 0; i < n5; ++i) {
                        byArray[i] = UCharacter.isLowerCase(byArray[i]) ? (byte) UCharacter.toUpperCase(byArray[i]) : byArray[i];
                    }
                    return new ValueWrapper(ProtoFactory.fromBytes(byArray));
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            // Dispatches on StringKindMap with three accepted classes. Class 1 passes the string
            // through ValueUtils.normalize. Class 2 takes bytes from ValueUtils.bytesOf into a new
            // pz2 through the builder. Class 3 returns a list in reversed order. Any other class
            // is ErrorValue.
            case 14:
                try {
                    Value value = (Value) this.operand.invoke(documentData);
                    if (value.isError()) {
                        return ErrorValue.INSTANCE;
                    }
                    pz2 protoValue = value.getProto();
                    int valueType = protoValue == null ? 0 : protoValue.E();
                    int n = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                    if (n == -1 || n == 1) {
                        return Value.NULL;
                    }
                    pz2 proto = value.getProto();
                    proto.getClass();
                    int valueType4 = proto.E();
                    int n6 = valueType4 == 0 ? -1 : StringKindMap.TABLE[KindIndexTable.ordinalOf(valueType4)];
                    if (n6 == 1) {
                        String string = proto.C();
                        string.getClass();
                        String string4 = ValueUtils.normalize(string);
                        return new ValueWrapper(ProtoFactory.fromString(string4));
                    }
                    if (n6 == 2) {
                        en byteString = proto.t();
                        byteString.getClass();
                        byte[] byArray = ValueUtils.bytesOf(byteString);
                        cn byteString2 = en.h(0, byArray.length, byArray);
                        // ensureMutable runs before the builder's instance is written through P;
                        // build then produces the wrapped result.
                        ProtoBuilderWrapper protoBuilderWrapper = pz2.M();
                        protoBuilderWrapper.ensureMutable();
                        ((pz2) protoBuilderWrapper.instance).P(byteString2);
                        pz2 result = (pz2) protoBuilderWrapper.build();
                        return new ValueWrapper(result);
                    }
                    if (n6 == 3) {
                        List list = proto.r().b();
                        list.getClass();
                        Collection collection = (ProtoList) list;
                        List list2;
                        // A list of zero or one element has no order to reverse and goes through
                        // ru.C. A longer one goes through ru.E, and the returned list is reversed
                        // with Collections.reverse.
                        if (collection.size() <= 1) {
                            list2 = ru.C(collection);
                        } else {
                            list2 = ru.E(collection);
                            Collections.reverse(list2);
                        }
                        return new ValueWrapper(ProtoFactory.fromList(list2));
                    }
                    return ErrorValue.INSTANCE;
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            // Trim. Strings are trimmed at both ends with CharClass.matches, and byte values with
            // Character.isWhitespace applied to each element read through d().
            case 15:
                try {
                    Value value = (Value) this.operand.invoke(documentData);
                    if (value.isError()) {
                        return ErrorValue.INSTANCE;
                    }
                    pz2 protoValue = value.getProto();
                    int valueType = protoValue == null ? 0 : protoValue.E();
                    int n = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                    if (n == -1 || n == 1) {
                        return Value.NULL;
                    }
                    pz2 proto = value.getProto();
                    proto.getClass();
                    int valueType5 = proto.E();
                    int n7 = valueType5 == 0 ? -1 : StringKindMap.TABLE[KindIndexTable.ordinalOf(valueType5)];
                    if (n7 == 1) {
                        CharClass charClass = CharClass.INSTANCE;
                        String string = proto.C();
                        charClass.getClass();
                        int length = string.length();
                        int start = 0;
                        // start moves past leading matches. If every char matches, start reaches
                        // length, and the substring from length to length is empty.
                        while (start < length && charClass.matches(string.charAt(start))) {
                            ++start;
                        }
                        int end = length - 1;
                        // end stops above start, so a single remaining char at start is never
                        // dropped here. If CharClass matches spaces, the string "  ab " gives
                        // start 2 and end 3, and the result is "ab".
                        while (end > start && charClass.matches(string.charAt(end))) {
                            --end;
                        }
                        String trimmed = string.subSequence(start, end + 1).toString();
                        trimmed.getClass();
                        return new ValueWrapper(ProtoFactory.fromString(trimmed));
                    }
                    if (n7 != 2) {
                        return ErrorValue.INSTANCE;
                    }
                    en byteString = proto.t();
                    int n8 = 0;
                    // n8 counts leading whitespace elements; for an empty input it stays 0.
                    while (n8 < byteString.size() && Character.isWhitespace(byteString.d(n8))) {
                        ++n8;
                    }
                    int n9 = byteString.size() - 1;
                    // n9 scans backward only while it is at or above n8. If every element was
                    // whitespace, n8 equals the size and n9 starts below it, so the loop does not
                    // run.
                    while (n9 >= n8) {
                        if (!Character.isWhitespace(byteString.d(n9))) break;
                        --n9;
                    }
                    // When n8 > n9 nothing is left, which also covers empty input (n8 0, n9 -1),
                    // and the result is built from en.b. Otherwise r(n8, n9 + 1) takes the range
                    // from n8 up to but not including n9 + 1.
                    pz2 byteString2 = n8 > n9 ? ProtoFactory.fromBytes(en.b.t()) : ProtoFactory.fromBytes(byteString.r(n8, n9 + 1).t());
                    return new ValueWrapper(byteString2);
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            // Microseconds to timestamp. Only kind 3 is accepted, and the long must lie within the
            // inclusive bounds below. It is then split with floorDiv and floorMod so that the
            // sub-second part is never negative.
            case 16:
                try {
                    Value value = (Value) this.operand.invoke(documentData);
                    if (value.isError()) {
                        return ErrorValue.INSTANCE;
                    }
                    pz2 protoValue = value.getProto();
                    int valueType = protoValue == null ? 0 : protoValue.E();
                    int n = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                    if (n == -1 || n == 1) {
                        return Value.NULL;
                    }
                    if (valueType != 3) {
                        return ErrorValue.INSTANCE;
                    }
                    try {
                        long microseconds = protoValue.z();
                        if (microseconds < -62135596800000000L || microseconds > 253402300799999999L) {
                            return ErrorValue.INSTANCE;
                        }
                        // Floor division keeps nanos between 0 and 999,999,000. For -1
                        // microsecond, seconds is -1 and floorMod is 999,999, giving nanos
                        // 999,999,000. For 1,500,000, seconds is 1 and nanos 500,000,000.
                        long seconds = Math.floorDiv(microseconds, 1000000L);
                        return VedicSignTools.fromParts((int) Math.floorMod(microseconds, 1000000L) * 1000, seconds);
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            // Opcodes 17 to 20 each run in their own helper, which receives the same document and
            // repeats the operand preamble.
            case 17:
                return this.millisToTimestamp(documentData);
            case 18:
                return this.secondsToTimestamp(documentData);
            case 19:
                return this.timestampToMicros(documentData);
            case 20:
                return this.timestampToMillis(documentData);
            // Timestamp to seconds for any other opcode. Only kind 5 is accepted, and its
            // VersionInfo must pass TimestampChecks.isValid. The answer is getSeconds() alone, so
            // the fraction is dropped: seconds 5 with nanos 900,000,000 gives 5.
            default:
                try {
                    Value value = (Value) this.operand.invoke(documentData);
                    if (value.isError()) {
                        return ErrorValue.INSTANCE;
                    }
                    pz2 protoValue = value.getProto();
                    int valueType = protoValue == null ? 0 : protoValue.E();
                    int n = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
                    if (n == -1 || n == 1) {
                        return Value.NULL;
                    }
                    if (valueType != 5) {
                        return ErrorValue.INSTANCE;
                    }
                    try {
                        VersionInfo versionInfo = protoValue.D();
                        long l = versionInfo.getSeconds();
                        int n10 = versionInfo.getNanos();
                        if (!TimestampChecks.isValid(n10, l)) {
                            return ErrorValue.INSTANCE;
                        }
                        long l2 = versionInfo.getNanos();
                        // The nanos are tested again as a long in [0, 1,000,000,000); outside that
                        // range the result is ErrorValue even though isValid passed.
                        return !(0L <= l2 && l2 < 1000000000L) ? ErrorValue.INSTANCE : VedicSignTools.fromLong(versionInfo.getSeconds());
                    }
                    catch (Exception exception) {
                        return ErrorValue.INSTANCE;
                    }
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
        }
    }

    /**
     * Milliseconds to timestamp for opcode 17, with the same preamble and split as the microsecond
     * branch scaled by 1,000. So -1 ms becomes seconds -1 with nanos 999,000,000, and 1,234 ms
     * becomes seconds 1 with nanos 234,000,000.
     */
    private final Object millisToTimestamp(Object object) {
        Value value;
        DocumentData document = (DocumentData)object;
        // The null check sits outside the try, so a null document throws instead of becoming
        // ErrorValue.
        document.getClass();
        try {
            value = (Value)this.operand.invoke(document);
            if (value.isError()) {
                return ErrorValue.INSTANCE;
            }
            pz2 protoValue = value.getProto();
            int valueType = protoValue == null ? 0 : protoValue.E();
            int n2 = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
            if (n2 == -1 || n2 == 1) {
                return Value.NULL;
            }
            if (valueType == 3) {
                try {
                    long milliseconds = protoValue.z();
                    // The bounds are the microsecond bounds divided by 1,000, so all the
                    // conversions accept the same span of seconds.
                    if (milliseconds < -62135596800000L || milliseconds > 253402300799999L) {
                        return ErrorValue.INSTANCE;
                    }
                    long seconds = Math.floorDiv(milliseconds, 1000L);
                    return VedicSignTools.fromParts(((int)Math.floorMod(milliseconds, 1000L) * 1000000), seconds);
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            }
        }
        catch (Exception exception) {
            return ErrorValue.INSTANCE;
        }
        // Reached when the kind is not 3, because the try block returns only inside the kind test.
        return ErrorValue.INSTANCE;
    }

    /**
     * Seconds to timestamp for opcode 18. A kind 3 long within the inclusive bounds becomes a
     * timestamp with zero nanos, so 60 gives seconds 60 and nanos 0. Any other kind, or a value
     * out of range, gives ErrorValue.
     */
    private final Object secondsToTimestamp(Object object) {
        Value value;
        DocumentData document = (DocumentData)object;
        document.getClass();
        try {
            value = (Value)this.operand.invoke(document);
            if (value.isError()) {
                return ErrorValue.INSTANCE;
            }
            pz2 protoValue = value.getProto();
            int valueType = protoValue == null ? 0 : protoValue.E();
            int n2 = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
            if (n2 == -1 || n2 == 1) {
                return Value.NULL;
            }
            if (valueType == 3) {
                try {
                    long seconds = protoValue.z();
                    if (seconds < -62135596800L || seconds > 253402300799L) {
                        return ErrorValue.INSTANCE;
                    }
                    return VedicSignTools.fromParts(0, seconds);
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            }
        }
        catch (Exception exception) {
            return ErrorValue.INSTANCE;
        }
        return ErrorValue.INSTANCE;
    }

    /**
     * Timestamp to microseconds for opcode 19. It accepts kind 5, checks the VersionInfo with
     * TimestampChecks.isValid, then computes seconds * 1,000,000 + nanos / 1,000 with
     * multiplyExact and addExact, whose ArithmeticException on overflow is caught as ErrorValue.
     * Nanos below a microsecond are truncated, so seconds 1 with nanos 1,999 gives 1,000,001.
     */
    private final Object timestampToMicros(Object object) {
        Value value;
        DocumentData document = (DocumentData)object;
        document.getClass();
        try {
            value = (Value)this.operand.invoke(document);
            if (value.isError()) {
                return ErrorValue.INSTANCE;
            }
            pz2 protoValue = value.getProto();
            int valueType = protoValue == null ? 0 : protoValue.E();
            int n2 = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
            if (n2 == -1 || n2 == 1) {
                return Value.NULL;
            }
            if (valueType == 5) {
                try {
                    long microseconds;
                    VersionInfo versionInfo = protoValue.D();
                    long l = versionInfo.getSeconds();
                    int n3 = versionInfo.getNanos();
                    if (!TimestampChecks.isValid(n3, l)) {
                        return ErrorValue.INSTANCE;
                    }
                    // Below this bound, seconds * 1,000,000 alone falls under Long.MIN_VALUE even
                    // when the full sum would fit. So one second is moved into the nanosecond
                    // term: (s + 1) * 1,000,000 + nanos / 1,000 - 1,000,000 gives the same total.
                    if (versionInfo.getSeconds() < -9223372036854L) {
                        microseconds = Math.addExact(Math.multiplyExact(versionInfo.getSeconds() + 1L, 1000000L), versionInfo.getNanos() / 1000L - 1000000L);
                        return VedicSignTools.fromLong(microseconds);
                    }
                    microseconds = Math.addExact(Math.multiplyExact(versionInfo.getSeconds(), 1000000L), versionInfo.getNanos() / 1000L);
                    return VedicSignTools.fromLong(microseconds);
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            }
        }
        catch (Exception exception) {
            return ErrorValue.INSTANCE;
        }
        return ErrorValue.INSTANCE;
    }

    /**
     * Timestamp to milliseconds for opcode 20. It uses the same preamble and validation as the
     * microsecond helper and computes seconds * 1,000 + nanos / 1,000,000 with exact arithmetic,
     * so overflow becomes ErrorValue. Nanos below a millisecond are truncated, so seconds 2 with
     * nanos 1,999,999 gives 2,001.
     */
    private final Object timestampToMillis(Object object) {
        Value value;
        DocumentData document = (DocumentData)object;
        document.getClass();
        try {
            value = (Value)this.operand.invoke(document);
            if (value.isError()) {
                return ErrorValue.INSTANCE;
            }
            pz2 protoValue = value.getProto();
            int valueType = protoValue == null ? 0 : protoValue.E();
            int n2 = valueType == 0 ? -1 : NumericKindMap.TABLE[KindIndexTable.ordinalOf(valueType)];
            if (n2 == -1 || n2 == 1) {
                return Value.NULL;
            }
            if (valueType == 5) {
                try {
                    long milliseconds;
                    VersionInfo versionInfo = protoValue.D();
                    long l = versionInfo.getSeconds();
                    int n3 = versionInfo.getNanos();
                    if (!TimestampChecks.isValid(n3, l)) {
                        return ErrorValue.INSTANCE;
                    }
                    // For negative seconds with positive nanos, one second is borrowed into the
                    // nanosecond term. Seconds -1 with nanos 500,000,000 gives 0 * 1,000 + 500 -
                    // 1,000 = -500, the same total as the direct formula.
                    if (versionInfo.getSeconds() < 0L && versionInfo.getNanos() > 0) {
                        milliseconds = Math.addExact(Math.multiplyExact(versionInfo.getSeconds() + 1L, 1000L), versionInfo.getNanos() / 1000000L - 1000L);
                        return VedicSignTools.fromLong(milliseconds);
                    }
                    // Non-negative seconds, or zero nanos, use the direct formula: seconds 3 with
                    // nanos 250,000,000 gives 3,250.
                    milliseconds = Math.addExact(Math.multiplyExact(versionInfo.getSeconds(), 1000L), versionInfo.getNanos() / 1000000L);
                    return VedicSignTools.fromLong(milliseconds);
                }
                catch (Exception exception) {
                    return ErrorValue.INSTANCE;
                }
            }
        }
        catch (Exception exception) {
            return ErrorValue.INSTANCE;
        }
        return ErrorValue.INSTANCE;
    }
}
