// Stand-in for protobuf-lite's MessageLiteToString (package-private there): prints one field as text.
package com;

public final class MessagePrinter {

    /** A new line, indent spaces, then name: value; text in quotes, a group in braces. */
    public static void printField(StringBuilder builder, int indent, String name, Object value) {
        builder.append('\n');
        for (int i = 0; i < indent; i++) {
            builder.append(' ');
        }
        builder.append(name);
        if (value instanceof UnknownFieldSet) {
            builder.append(" {");
            ((UnknownFieldSet) value).printField(builder, indent + 2);
            builder.append('\n');
            for (int i = 0; i < indent; i++) {
                builder.append(' ');
            }
            builder.append('}');
        } else if (value instanceof ByteSequence) {
            builder.append(": \"").append(((ByteSequence) value).toUtf8String()).append('"');
        } else {
            // Strings stay unquoted here; protobuf quotes and escapes them.
            builder.append(": ").append(value);
        }
    }
}
