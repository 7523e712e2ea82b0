/*
 * Shared verifier that accepts a number only when ReportedEnum's value map has an entry for it.
 */
package com;

public final class SupportedTypeChecker implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new SupportedTypeChecker();

    @Override
    public final boolean isSupported(int number) {
        return ReportedEnum.valueMap.findValueByNumber(number) != null;
    }
}
