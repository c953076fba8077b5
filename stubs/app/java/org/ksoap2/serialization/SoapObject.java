/*
 * Stand-in for ksoap2's org.ksoap2.serialization.SoapObject: the method element of a request, with its properties in order.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    final String namespace;
    final String name;
    final List<String[]> properties = new ArrayList<String[]>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        // The value is kept as text here, with null becoming "null". ksoap2 keeps the object
        // itself.
        properties.add(new String[] { name, String.valueOf(value) });
        return this;
    }
}
