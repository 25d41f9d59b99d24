/*
 * Exception for failed API calls that can also carry an array of error bodies from the server. The
 * static getMessage joins each body's own message text. getLocalizedMessage ignores that text and
 * rebuilds every entry from its numeric code alone, so the two can give different strings for the
 * same errors. Both walk the array in order and separate entries with a newline.
 */
package com.bellador.app.model.api.base;

public class ApiException extends Exception {

    /**
     * Null when built with the message-only constructor. getLocalizedMessage then returns an empty
     * string, not the message passed to super.
     */
    public ApiErrorBody[] errorArray;


    public ApiException(String message) {
        super(message);
    }

    /**
     * Appends a newline after every entry, including the last, so messages "A" and "B" give
     * "A\nB\n". An empty array gives an empty string. It reads only its argument, not the
     * errorArray field.
     */
    public static String getMessage(ApiErrorBody[] errorArray) {
        StringBuilder message = new StringBuilder();

        for (ApiErrorBody errorBody : errorArray) {
            message.append(errorBody.getMessage());
            message.append("\n");
        }

        return message.toString();
    }

    public ApiException(String message, ApiErrorBody[] errorArray) {
        super(message);
        this.errorArray = errorArray;
    }

    /**
     * Builds the text from codes only. For each body, a fresh ApiErrorBody holding just the code
     * is made, the switch gives it a message resource, and its getMessage result is appended. The
     * newline goes before every entry except the first, so two errors give "first\nsecond" with no
     * trailing newline, unlike the static getMessage.
     */
    @Override
    public String getLocalizedMessage() {
        StringBuilder message = new StringBuilder();
        if (this.errorArray != null) {
            // Becomes true after the first entry is appended, so the separator lands only between
            // entries.
            boolean isNotFirst = false;

            for (ApiErrorBody errorBody : errorArray) {
                if (isNotFirst) {
                    message.append("\n");
                }

                int errorCode = errorBody.getCode();

                ApiErrorBody customErrorBody = new ApiErrorBody(errorCode);

                // Map the server error code to a localized message resource
                switch (errorCode) {
                    case 1:
                        customErrorBody.setMessage(2131886621);
                        break;
                    case 2:
                        customErrorBody.setMessage(2131886286);
                        break;
                    case 6:
                        customErrorBody.setMessage(2131886841);
                        break;
                    case 7:
                        customErrorBody.setMessage(2131886861);
                        break;
                    case 8:
                        customErrorBody.setMessage(2131886400);
                        break;
                    case 10:
                        customErrorBody.setMessage(2131887098);
                        break;
                    case 9:
                        customErrorBody.setMessage(2131886407);
                        break;
                    case 17:
                        customErrorBody.setMessage(2131886983);
                        break;
                    // Several codes share one resource: 11, 13 and 15 here, and likewise 26 with
                    // 91, 30 through 34, 40 with 41, and 90 with 92.
                    case 11:
                    case 13:
                    case 15:
                        customErrorBody.setMessage(2131886438);
                        break;
                    case 12:
                        customErrorBody.setMessage(2131886153);
                        break;
                    case 14:
                        customErrorBody.setMessage(2131886155);
                        break;
                    case 16:
                        customErrorBody.setMessage(2131886154);
                        break;
                    case 20:
                        customErrorBody.setMessage(2131886419);
                        break;
                    case 21:
                        customErrorBody.setMessage(2131887122);
                        break;
                    case 22:
                        customErrorBody.setMessage(2131887129);
                        break;
                    case 23:
                        customErrorBody.setMessage(2131887126);
                        break;
                    case 24:
                        customErrorBody.setMessage(2131887092);
                        break;
                    case 25:
                        customErrorBody.setMessage(2131887093);
                        break;
                    case 26:
                    case 91:
                        customErrorBody.setMessage(2131887101);
                        break;
                    case 27:
                        customErrorBody.setMessage(2131887094);
                        break;
                    case 28:
                        customErrorBody.setMessage(2131887096);
                        break;
                    case 29:
                        customErrorBody.setMessage(2131887095);
                        break;
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                        customErrorBody.setMessage(2131887046);
                        break;
                    case 40:
                    case 41:
                        customErrorBody.setMessage(2131886812);
                        break;
                    case 50:
                        customErrorBody.setMessage(2131886372);
                        break;
                    case 51:
                        customErrorBody.setMessage(2131886285);
                        break;
                    case 52:
                        customErrorBody.setMessage(2131886422);
                        break;
                    case 53:
                        customErrorBody.setMessage(2131886283);
                        break;
                    case 60:
                        customErrorBody.setMessage(2131886701);
                        break;
                    case 61:
                        customErrorBody.setMessage(2131887112);
                        break;
                    case 62:
                        customErrorBody.setMessage(2131886281);
                        break;
                    case 70:
                        customErrorBody.setMessage(2131886414);
                        break;
                    case 71:
                        customErrorBody.setMessage(2131886415);
                        break;
                    case 90:
                    case 92:
                        customErrorBody.setMessage(2131886827);
                        break;
                }


                // A code with no case, such as 3 or 18, gets no setMessage call. What is appended
                // for it is whatever message the ApiErrorBody(int) constructor left.
                message.append(customErrorBody.getMessage());

                isNotFirst = true;
            }
        }

        // Empty when errorArray is null or has no entries.
        return message.toString();
    }
}
