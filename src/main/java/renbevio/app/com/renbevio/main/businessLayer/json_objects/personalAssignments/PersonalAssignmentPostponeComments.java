/*
 * Holds one postponement entry, a date-time string and a comment, which Jackson writes under the
 * keys dateTime and comment; unknown keys are ignored when reading JSON.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalAssignmentPostponeComments {

    @JsonProperty("dateTime")
    private String dateTime;

    @JsonProperty("comment")
    private String comment;

    public PersonalAssignmentPostponeComments(String dateTime, String comment) {
        this.dateTime = dateTime;
        this.comment = comment;
    }

}
