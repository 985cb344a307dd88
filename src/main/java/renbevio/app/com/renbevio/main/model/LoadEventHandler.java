/*
 * Describes one event of the load or upload process. It holds a type code from the constants
 * below, a title and message, a progress percentage, restart and finishing-dialog flags, an
 * optional exception and a trace id. Instances come from the constructor or the Builder, and every
 * field stays mutable through its setter.
 */
package renbevio.app.com.renbevio.main.model;

public class LoadEventHandler {
    /**
     * Codes for typeResult. Every value below is distinct, so a receiver can switch on typeResult
     * alone.
     */
    public final static int COMMAND_LOAD = 99;
    public final static int PRESS_CANCEL_BY_DOCS = 100;
    public final static int OVER_REMAINS_ORDERS = 101;
    public final static int OVER_REMAINS_BUDGETS = 102;
    public final static int LOAD_STARTED = 1; // начало всего процесса синхронизации
    public final static int LOAD_FINISH = 10; // весь процесс завершен
    public final static int SHOW_SYNC_TIME_DIALOG = 2;
    public final static int LOAD_DISMISS = 3;
    public final static int SHOW_CUSTOM_DIALOG_ERROR = 5;
    public final static int LOAD_ERROR = 6;
    public final static int SHOW_DIALOG_LOAD_FILE = 7;
    public final static int SHOW_DIALOG_LOAD_OTHER_POINTS = 15;
    public final static int SHOW_DIALOG_LOAD_NEURAL_FILES = 16;
    /**
     * The values do not follow declaration order: this one is 18, while
     * SHOW_DIALOG_NEURAL_LOAD_FINISH below is 17.
     */
    public final static int SHOW_DATA_LOAD_NEURAL_FILES = 18;
    public final static int SHOW_DIALOG_NEURAL_LOAD_FINISH = 17;
    public final static int LOAD_NOT_AVAILABLE = 69;
    public final static int UPLOAD_STARTED = 11; // начало синхронизации данных
    public final static int UPLOAD_FINISH = 13;// заливка данных в базу завершена

    private String message;
    private int typeResult;
    private String title;
    /**
     * Stored as given; neither the constructor nor the setter checks for a 0 to 100 range.
     */
    private int percentage;
    private boolean needRestart;
    private boolean showFinishingDialog;
    private Exception exception;
    private String traceId;

    /**
     * needRestart comes directly before showFinishingDialog; the two adjacent booleans swap
     * silently if the arguments are passed in the wrong order.
     */
    public LoadEventHandler(int typeResult, String title, String message, int persentage, boolean needRestart, boolean showFinishingDialog, Exception exception, String traceId) {
        this.typeResult = typeResult;
        this.title = title;
        this.message = message;
        this.percentage = persentage;
        this.needRestart = needRestart;
        this.showFinishingDialog = showFinishingDialog;
        this.exception = exception;
        this.traceId = traceId;
    }

    public int getTypeResult() {
        return typeResult;
    }

    public void setTypeResult(int typeResult) {
        this.typeResult = typeResult;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int persentage) {
        this.percentage = persentage;
    }

    public boolean isNeedRestart() {
        return needRestart;
    }

    public void setNeedRestart(boolean needRestart) {
        this.needRestart = needRestart;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public boolean isShowFinishingDialog() {
        return showFinishingDialog;
    }

    public void setShowFinishingDialog(boolean showFinishingDialog) {
        this.showFinishingDialog = showFinishingDialog;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    /**
     * An unset typeResult stays 0, which matches none of the constants above. Unset booleans are
     * false and unset references are null.
     */
    public static class Builder {
        private int typeResult;
        private String title;
        private String message;
        private int percentage;
        private boolean showFinishimgDialog;
        private boolean needRestart;
        private Exception exception;
        private String traceId;


        public Builder typeResult(int typeResult) {
            this.typeResult = typeResult;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder percentage(int percentage) {
            this.percentage = percentage;
            return this;
        }

        public Builder needRestart(boolean needRestart) {
            this.needRestart = needRestart;
            return this;
        }

        public Builder showFinishimgDialog(boolean showFinishimgDialog){
            this.showFinishimgDialog = showFinishimgDialog;
            return this;
        }

        public Builder exception(Exception exception) {
            this.exception = exception;
            return this;
        }

        public Builder traceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public LoadEventHandler build() {
            // showFinishimgDialog goes into the showFinishingDialog slot after needRestart. For
            // example, builder().typeResult(LOAD_ERROR).exception(e).build() has percentage 0 and
            // both flags false.
            return new LoadEventHandler(typeResult, title, message, percentage, needRestart, showFinishimgDialog, exception, traceId);
        }
    }

    /**
     * Returns a fresh Builder on each call, so builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }
}
