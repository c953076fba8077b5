/*
 * Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope:
 * writes the SOAP 1.1 request and gives the result text of the reply.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public boolean dotNet;
    private SoapObject request;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * Unlike ksoap2, which stores any object as bodyOut, this stub casts, so an argument that is
     * not a SoapObject throws.
     */
    public void setOutputSoapObject(Object soapObject) {
        request = (SoapObject) soapObject;
    }

    /** The request as SOAP 1.1 XML; with dotNet the method's properties are in its namespace. */
    public String write() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
        xml.append('<').append(request.name).append(" xmlns=\"").append(request.namespace).append("\">");
        for (String[] property : request.properties) {
            String tag = dotNet ? property[0] : property[0] + " xmlns=\"\"";
            xml.append('<').append(tag).append('>').append(escape(property[1]))
                    .append("</").append(property[0]).append('>');
        }
        xml.append("</").append(request.name).append("></soap:Body></soap:Envelope>");
        return xml.toString();
    }

    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        // This stub returns bodyIn whole, whereas ksoap2 returns the reply body's single property
        // instead.
        return bodyIn;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
