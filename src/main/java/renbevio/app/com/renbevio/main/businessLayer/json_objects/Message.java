package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The server's answer to an update of personal assignments; only its arrival is used.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Message {
}
