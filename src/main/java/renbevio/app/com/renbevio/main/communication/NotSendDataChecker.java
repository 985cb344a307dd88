/*
 * Checks the local tables for records not yet sent and reports whether any exist.
 */
package renbevio.app.com.renbevio.main.communication;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivityResults;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

/**
 * Tells whether work done on the device (visits, photos, assignments, urgent results) is still
 * waiting to be sent.
 */
public class NotSendDataChecker {

    public static boolean checkNotSendData() {
        try {
            // The || chain stops at the first nonzero count, so later counts are not queried once
            // something pending is found.
            return Visits.getCountOfNotSendVisits() > 0
                    || Files.getCountOfNotSendPhotos() > 0
                    || PersonalAssignment.getCountOfNotSendPA() > 0
                    || FilesPersAssignment.getCountOfNotSendFiles() > 0
                    || UrgentActivityResults.getCountOfNotSentAndHandleUrgent() > 0;
        } catch (Exception e) {
            // Any failure is logged and reported as nothing pending.
            ErrorHandler.catchError("Exception in NotSendDataChecker", e);
            return false;
        }
    }
}
