/*
 * Serializable so the whole object can travel as one Intent extra; its enum fields serialize by
 * their names.
 */
package qrcode.barcode.scannergold.model;

import java.io.Serializable;

/**
 * What the Create page hands to the result screen: the content and how to draw it.
 */
public class CreateResult implements Serializable {

    public CodeType type;
    public CodeFormat format;
    public String data;

    public CreateResult(CodeType type, CodeFormat format, String data) {
        this.type = type;
        this.format = format;
        this.data = data;
    }
}
