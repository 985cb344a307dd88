/*
 * Maps urgent activities between JSON, read by Jackson, and the local UrgentActivity table, and
 * measures time spans from their stored date strings. Static readers turn cursor rows into
 * instances: either all rows with status 2 or 3 whose end lies ahead, or one row by id. Instance
 * methods write back by this.id. updateStatusInDB clears isStatSent and then asks
 * UrgentStatuses.sendUrgStatuses to upload; updateStatusInDBByIDByIsntSend stores a status already
 * marked sent; updateWorkTimeEvent stamps the work start or end that UrgentActivityResults later
 * reads. The time helpers return milliseconds and fall back to 0 when a date cannot be parsed.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import renbevio.app.com.renbevio.main.activities.urgent.sync.UrgentActivitiesStatus;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.http.util.TextUtils;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Unknown JSON properties are skipped instead of failing the whole deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UrgentActivities {
	/**
	 * A non-generic subclass, so a single Class object can name a list of activities, for example
	 * as a Jackson target type.
	 */
	public static class UrgentActivityList extends ArrayList<UrgentActivities> {
	}

	/**
	 * Event codes for updateWorkTimeEvent; any other value puts no column into the update, so no
	 * work time is recorded.
	 */
	public static final int WORK_START_EVENT = 0;
	public static final int WORK_END_EVENT = 1;

	@JsonProperty("id")
	private String id;

	@JsonProperty("name")
	private String name;

	@JsonProperty("questHeaderId")
	private String questHeaderId;

	@JsonProperty("beginDateTime")
	private String beginDateTime;

	@JsonProperty("endDateTime")
	private String endDateTime;

	@JsonProperty("questItemQty")
	private Integer questItemQty;

	@JsonProperty("preparationTimeMin")
	private Integer preparationTimeMin;

	@JsonProperty("caption")
	private String caption;

	@JsonProperty("body")
	private String body;
	int status;
	int isStatSent;


	public UrgentActivities() {
		super();
	}
	/**
	 * Returns an empty list, never null, when the query finds nothing or the cursor is null; rows
	 * come ordered by beginDateTime.
	 */
	public static UrgentActivityList getAllUrgentActivities() {

		UrgentActivityList aList = new UrgentActivityList();

		// The current time is formatted by Convert and spliced into the SQL as a literal;
		// datetime() on both sides lets SQLite compare the stored strings as times, so only
		// activities ending later than now are kept.
		String sql = "SELECT * FROM  UrgentActivity where (status = 2 or status = 3) and datetime(" + "endDateTime)> datetime('"
			+ Convert.getSqlDateTimeFromCalendarUrg(Calendar.getInstance()) + "') order by beginDateTime";

		Cursor c = Db.getInstance().selectSQL(sql);

		if ((c != null) && c.getCount() > 0) {
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToPosition(i);

				UrgentActivities uAct = new UrgentActivities();
				uAct.id = c.getString(c.getColumnIndex("id"));
				uAct.name = c.getString(c.getColumnIndex("name"));
				uAct.questHeaderId = c.getString(c.getColumnIndex("questHeaderId"));
				uAct.beginDateTime = c.getString(c.getColumnIndex("beginDateTime"));
				uAct.endDateTime = c.getString(c.getColumnIndex("endDateTime"));
				uAct.questItemQty = c.getInt(c.getColumnIndex("questItemQty"));
				uAct.preparationTimeMin = c.getInt(c.getColumnIndex("preparationTimeMin"));
				uAct.caption = c.getString(c.getColumnIndex("caption"));
				uAct.body = c.getString(c.getColumnIndex("body"));

				aList.add(uAct);
			}
		}

		if (c != null)
			c.close();

		return aList;
	}

	public static UrgentActivities getUrgActByID(String idUrgActiv) {

		// Created up front, so a missing id yields an object with every field null instead of
		// null.
		UrgentActivities uAct = new UrgentActivities();

		String sql = "SELECT * FROM  UrgentActivity where id = ?";

		Cursor c = Db.getInstance().getWritableDatabase().rawQuery(sql, new String[] { idUrgActiv });

		if ((c != null) && c.getCount() > 0) {

			c.moveToPosition(0);

			uAct.id = c.getString(c.getColumnIndex("id"));
			uAct.name = c.getString(c.getColumnIndex("name"));
			uAct.questHeaderId = c.getString(c.getColumnIndex("questHeaderId"));
			uAct.beginDateTime = c.getString(c.getColumnIndex("beginDateTime"));
			uAct.endDateTime = c.getString(c.getColumnIndex("endDateTime"));
			uAct.questItemQty = c.getInt(c.getColumnIndex("questItemQty"));
			uAct.preparationTimeMin = c.getInt(c.getColumnIndex("preparationTimeMin"));
			uAct.caption = c.getString(c.getColumnIndex("caption"));
			uAct.body = c.getString(c.getColumnIndex("body"));

		}

		if (c != null)
			c.close();

		return uAct;
	}

	/**
	 * Duration of the activity window in milliseconds: begin 10:00 and end 12:30 give 9,000,000. A
	 * parse failure leaves the result at 0, and an end before the begin gives a negative value.
	 */
	public static long getTimeToWorkInLong(UrgentActivities uActv) {

		long offset = 0;

		Calendar startDate;
		Calendar endDate;

		try {

			startDate = Convert.getDateFromStringUrg(uActv.beginDateTime);
			endDate = Convert.getDateFromStringUrg(uActv.endDateTime);

			offset = endDate.getTimeInMillis() - startDate.getTimeInMillis();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return offset;
	}

	/**
	 * Rewrites both strings in place as local-zone yyyy-MM-dd'T'HH:mm:ss text. A field whose parse
	 * returns null keeps its old text, and an exception after the begin was rewritten leaves the
	 * end unchanged.
	 */
	public void convertTimesToLocalZone() {
		try {
			// set the format to sdf
			String format = "yyyy-MM-dd'T'HH:mm:ss";
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			sdf.setTimeZone(TimeZone.getDefault());
			// parse the dates

			Date start = Convert.getDateFromS(beginDateTime);
			Date end = Convert.getDateFromS(endDateTime);
			// Output
			if (start != null)
				beginDateTime = sdf.format(start);
			if (end != null)
				endDateTime = sdf.format(end);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Milliseconds from now until the end: negative once the end has passed, and 0 both when the
	 * end is exactly now and when parsing fails.
	 */
	public static long getTimeToCancelActiv(UrgentActivities uActv) {

		long offset = 0;
		Calendar endDate;
		try {
			Calendar curCal = Calendar.getInstance();
			endDate = Convert.getDateFromStringUrg(uActv.endDateTime);
			offset = endDate.getTimeInMillis() - curCal.getTimeInMillis();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return offset;
	}

	// 1. ВЕРНЕТ ПОЛЕ ИСТОРИЯ СТАТУСА ИЗ БД
	private int isStatusSend() {
		// Stays 0 both when the flag is 0 and when no row has this id.
		int ret = 0;

		String query = "SELECT isStatSent FROM UrgentActivity WHERE id = ?";

		Cursor c = Db.getInstance().getWritableDatabase().rawQuery(query, new String[] { this.id });
		if (c != null) {

			if (c.moveToFirst())
				ret = c.getInt(0);

			c.close();
		}

		return ret;

	}

	// 2. СОХРАНИТЬ СТАТУС В БД
	public void updateStatusInDB(int status) {
		try {

			//если передаем финишд мы должны еще прверить находился ли он в статусе просмт или нет, если был то в базе так и сохранить
			if (status == UrgentActivitiesStatus.STATUS_FINISHED.getId()) {
				int statusIsSend = isStatusSend();
				// An earlier status of this row is still unsent, so FINISHED is stored as the sum
				// of the VIEWED and FINISHED ids. UrgentStatuses.getStatuses splits that sum back
				// into two entries, which works only while the sum equals no other status id.
				if (statusIsSend == 0) {
					status = UrgentActivitiesStatus.STATUS_VIEWED.getId() + UrgentActivitiesStatus.STATUS_FINISHED.getId();
				}

			}
			// записывам в бд статус и отмечам  что не отправлен на сервер
			ContentValues cv = new ContentValues();
			cv.put("status", status);
			// Clearing the flag queues the row for getStatuses, which selects rows with isStatSent
			// = 0.
			cv.put("isStatSent", 0);

			SQLiteDatabase db = Db.getInstance().getWritableDatabase();
			// The row is written before the send that follows, so the new status is among those it
			// reads.
			db.update("UrgentActivity", cv, "id" + " = ?", new String[] { this.id });

			// отправляем все непереданые статусы
			UrgentStatuses.sendUrgStatuses();

		} catch (Exception ex) {
			ErrorHandler.catchError(ex);
		}
	}

	public void updateWorkTimeEvent(int event) {
		try {
			ContentValues cv = new ContentValues();
			//  если событие старт рабочий день добавлять стартовую вемя работы
			if (event == WORK_START_EVENT) {
				// Timestamps go through the UTC conversion in Convert; UrgentActivityResults reads
				// these two columns as begDate and endDateTime.
				cv.put("beginDateTimeWork", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));
				//  если событие финиш работы, то проставить только время финиша работы
			} else if (event == WORK_END_EVENT) {
				cv.put("endDateTimeWork", Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance()));
			}

			SQLiteDatabase db = Db.getInstance().getWritableDatabase();
			db.update("UrgentActivity", cv, "id" + " = ?", new String[] { this.id });

		} catch (Exception ex) {
			ErrorHandler.catchError(ex);
		}
	}


	//  поставить статус по айди и отметить, что он уже отправлен на сервер
	public void updateStatusInDBByIDByIsntSend(int status) {
		try {
			// записывам в бд статус и отмечам, что он уже отправлен на сервер
			ContentValues cv = new ContentValues();
			cv.put("status", status);
			// Unlike updateStatusInDB there is no VIEWED plus FINISHED merge and no send, and the
			// flag 1 keeps getStatuses from queuing the row.
			cv.put("isStatSent", 1);

			SQLiteDatabase db = Db.getInstance().getWritableDatabase();
			db.update("UrgentActivity", cv, "id" + " = ?", new String[] { this.id });

		} catch (Exception ex) {
			ErrorHandler.catchError(ex);
		}
	}


	/*
  Проверка есть хоть одна внеплановая активность по которой в данный момент идет с ней работа
  Если не нашли то вернем ноль, иначе оставшееся время до окончания активности
   */
	public static long isAnyUrgStart() {

		long timeUrgAct = 0;
		// Matches rows whose window contains the current time and whose status is 2 or 3. The
		// query has no ORDER BY, so when several overlap, no particular one's end is picked.
		String sql = "SELECT endDateTime FROM UrgentActivity "
			+ "             WHERE datetime('" + Convert.getSqlDateTimeFromCalendarUrg(Calendar.getInstance()) + "')"
			+ "                   BETWEEN datetime(beginDateTime) and datetime(endDateTime) and (status = 2 or status = 3)";

		String dateTimeUrgEnd = Db.getInstance().getDataStringValue(sql, "");

		// Null or empty means no running activity, and 0 is returned.
		if(!TextUtils.isEmpty(dateTimeUrgEnd)){
			// дата и вермя окончания внеплановой работы
			timeUrgAct = calcTimeToUrgentEnd(dateTimeUrgEnd);
		}

		return timeUrgAct;
	}

	// по строковому формату считает оставшееся время работы
	public static long calcTimeToUrgentEnd(String sDateTime) {
		// Stays 0 when parsing fails, since the exception is swallowed.
		long remainTime = 0;
		try {
			DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
			DateTime currentDateTime = new DateTime().withZone(DateTimeZone.getDefault());

			// время в БД хранится в UTC
			DateTime timeEndUrg = fmt.parseDateTime(sDateTime).withZoneRetainFields(DateTimeZone.UTC)
				.withZone(DateTimeZone.getDefault());

			long urgEndTime = timeEndUrg.toDate().getTime();
			long curTime = currentDateTime.toDate().getTime();

			remainTime = urgEndTime - curTime;
		} catch (Exception ex) {
		}
		return remainTime;
	}




	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getQuestHeaderId() {
		return questHeaderId;
	}

	public String getBeginDateTime() {
		return beginDateTime;
	}

	public String getEndDateTime() {
		return endDateTime;
	}

	public Integer getQuestItemQty() {
		return questItemQty;
	}

	public Integer getPreparationTimeMin() {
		return preparationTimeMin;
	}

	public String getCaption() {
		return caption;
	}

	public String getBody() {
		return body;
	}


}
