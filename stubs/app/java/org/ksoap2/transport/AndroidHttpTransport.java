/*
 * Stand-in for ksoap2's org.ksoap2.transport.AndroidHttpTransport: POSTs the envelope to the
 * web service over HTTP with its SOAPAction and reads the result, or the Fault, from the reply.
 */
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AndroidHttpTransport {

    private final String url;

    public AndroidHttpTransport(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        byte[] request = ((SoapSerializationEnvelope) envelope).write().getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        OutputStream out = connection.getOutputStream();
        out.write(request);
        out.close();
        InputStream in = connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
        if (in == null) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        byte[] reply = in.readAllBytes();
        in.close();
        connection.disconnect();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(reply));
            NodeList faults = doc.getElementsByTagNameNS(SoapEnvelope.ENV, "Fault");
            if (faults.getLength() > 0) {
                NodeList text = ((Element) faults.item(0)).getElementsByTagName("faultstring");
                envelope.bodyIn = new SoapFault(text.getLength() > 0 ? text.item(0).getTextContent() : "SOAP Fault");
                return;
            }
            Element body = (Element) doc.getElementsByTagNameNS(SoapEnvelope.ENV, "Body").item(0);
            Element method = firstElement(body);
            Element result = method == null ? null : firstElement(method);
            // This stub stores only the text of the first element inside the response element, as
            // a String, or null when there is none. ksoap2 instead keeps the parsed response in
            // bodyIn as a SoapObject.
            envelope.bodyIn = result == null ? null : result.getTextContent();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static Element firstElement(Element parent) {
        for (int i = 0; i < parent.getChildNodes().getLength(); i++) {
            if (parent.getChildNodes().item(i) instanceof Element) {
                return (Element) parent.getChildNodes().item(i);
            }
        }
        return null;
    }
}
