package com.evrolor.sofiacarsononekiss.support;

public final class TextHelper {
    // The shown title of a raw name: each word starts with a capital ("love is the name" -> "Love Is The Name").
    public static String format(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            // Only a character after whitespace is capitalised; other letters keep their case. An
            // empty text gives an empty result.
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }
}
