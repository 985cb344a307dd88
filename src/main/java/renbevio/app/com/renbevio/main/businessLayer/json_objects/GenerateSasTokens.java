/*
 * Read-only record that Jackson fills from each item of the token response: name identifies the
 * container and sasToken carries its token. GenerateSasTokensList is the concrete type the whole
 * array is read into, and unknown keys are skipped.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A SAS token for one blob container, as returned by the GenerateSasTokens service for the
 * container names sent to it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GenerateSasTokens {

    @JsonProperty("name")
    private String name;
    @JsonProperty("sasToken")
    private String sasToken;

    public GenerateSasTokens() {
    }

    public String getName() {
        return name;
    }

    public String getSasToken() {
        return sasToken;
    }

    public static class GenerateSasTokensList extends ArrayList<GenerateSasTokens> {}
}
