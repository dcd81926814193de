/*
 * Gson deserializer that reads a JSON string as a Date. It tries a 12-hour English pattern with an
 * AM/PM marker, then a 24-hour pattern, and yields null when neither parses.
 */
package com.brarovia.genie_again.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateDeserializer implements JsonDeserializer<Date> {
    @Override public Date deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        String date = element.getAsString();
        // English locale makes month abbreviations and the AM/PM marker match regardless of the
        // device language.
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy h:mm:ss a", Locale.ENGLISH);

        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            // Fall back to the 24-hour format without AM/PM marker
            SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.ENGLISH);
            try {
                return formatter1.parse(date);
            }catch (ParseException f){
                // Returning null gives the field no value instead of failing the whole Gson parse.
                return null;
            }
        }
    }
}
