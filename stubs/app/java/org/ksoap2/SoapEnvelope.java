/*
 * Stand-in for ksoap2's org.ksoap2.SoapEnvelope (ksoap2 is not served by Maven Central).
 * Only what WebMethods calls: the SOAP 1.1 version constant and the reply the transport fills in.
 */
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public Object bodyIn;

    public SoapEnvelope(int version) {
    }
}
