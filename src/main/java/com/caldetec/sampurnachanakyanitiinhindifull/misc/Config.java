/*
 * Holds fixed strings for a contact email: its body text, its subject line and the contact
 * address.
 */
package com.caldetec.sampurnachanakyanitiinhindifull.misc;

public class Config {

    public static final String emailBodyText = "Chanakya Niti in Hindi Full";
    public static final String emailSubject = "\u0938\u0902\u092a\u0942\u0930\u094d\u0923 \u091a\u093e\u0923\u0915\u094d\u092f \u0928\u093f\u0924\u093f";
    public static final String contactUsEmail = "contact@studio.example";
}
