/*
 * Immutable-looking event object for the photo preview screen. Callers fill it through a Builder
 * and then read it through getters. Fields that are never set keep Java defaults: 0 for
 * typeResult, null for objects and false for the flags.
 */
package renbevio.app.com.renbevio.main.model;

import android.graphics.Bitmap;

/**
 * One event of the photo preview screen (photo checked, saved, sent to recognition, failed ...);
 * typeResult says which. Built with builder().
 */
public class PrevPhotoEventHandler {

    private int typeResult;
    private CameraResult cameraResult;
    private Bitmap bitmap;
    private String error;
    private String message;
    private boolean errorLimitRecognition;
    private boolean needContinuePhoto;

    private PrevPhotoEventHandler() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getTypeResult() {
        return typeResult;
    }

    public CameraResult getCameraResult() {
        return cameraResult;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public boolean isErrorLimitRecognition() {
        return errorLimitRecognition;
    }

    public boolean isNeedContinuePhoto() {
        return needContinuePhoto;
    }

    /**
     * Builder writes straight into one PrevPhotoEventHandler made when the builder is created.
     * Because of that, build() returns the same instance every time, and a setter called after
     * build() still changes the event already handed out. Use a new builder() for each event.
     */
    public static class Builder {
        private final PrevPhotoEventHandler event = new PrevPhotoEventHandler();

        public Builder typeResult(int typeResult) {
            event.typeResult = typeResult;
            return this;
        }

        public Builder cameraResult(CameraResult cameraResult) {
            event.cameraResult = cameraResult;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            event.bitmap = bitmap;
            return this;
        }

        public Builder error(String error) {
            event.error = error;
            return this;
        }

        public Builder message(String message) {
            event.message = message;
            return this;
        }

        public Builder errorLimitRecognition(boolean errorLimitRecognition) {
            event.errorLimitRecognition = errorLimitRecognition;
            return this;
        }

        public Builder needContinuePhoto(boolean needContinuePhoto) {
            event.needContinuePhoto = needContinuePhoto;
            return this;
        }

        public PrevPhotoEventHandler build() {
            // No checks run here, so an event may lack a bitmap, an error or a message even when
            // typeResult would need one. Readers must handle null.
            return event;
        }
    }
}
