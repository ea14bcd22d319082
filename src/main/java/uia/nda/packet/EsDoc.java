/*
 * Contract for objects supplying an index name, document type and JSON forms.
 */
package uia.nda.packet;

import java.util.Map;

/**
 * 可ES索引的对象
 */
public interface EsDoc {
    String getIndexName();

    String getDocType();

    String toJson();

    Map<String, Object> fromJson();
}
