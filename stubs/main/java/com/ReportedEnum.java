// Stand-in for an ads SDK protobuf enum that SupportedTypeChecker verifies; its numbers are this stand-in's own.
package com;

import com.google.protobuf.Internal;

public enum ReportedEnum implements Internal.EnumLite {
    UNSPECIFIED(0),
    REPORTED(1);

    public static final Internal.EnumLiteMap<ReportedEnum> valueMap = new Internal.EnumLiteMap<ReportedEnum>() {
        @Override
        public ReportedEnum findValueByNumber(int number) {
            for (ReportedEnum value : values()) {
                if (value.number == number) {
                    return value;
                }
            }
            return null;
        }
    };

    public final int number;

    ReportedEnum(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
