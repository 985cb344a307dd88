/*
 * Flags the local rows of one visit as sent. markEntitiesByVisit walks a fixed sequence of table
 * names and hands each to markEntitiesSent. markEntitiesSent builds one UPDATE for that table, or
 * a DELETE for GPSLog, scoped by the visit's ID, and runs it through Db. Order headers and items
 * are narrowed to the IDs held in the VisitBlob, and headers can be held back further when the
 * sale point has a minimum order amount. Both methods are synchronized on the class, so concurrent
 * calls run one at a time, and a failure inside markEntitiesSent is reported through ErrorHandler
 * without stopping the sequence.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao;
import renbevio.app.com.renbevio.main.clean.presentation.activity.SyncActivityClean;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

public class SendEntitySetter {

	/**
	 * Only the OrderHeaders call receives the point's ttExtId and the activity, because that
	 * branch alone reads them to look up the minimum order settings; the other calls pass null.
	 * The activity also supplies the photo DAO used to mark the point's photos.
	 */
	public synchronized static void markEntitiesByVisit(VisitBlob currentVisit, SyncActivityClean context)
    {
	            markEntitiesSent("Visits",currentVisit,null, null);
	            markEntitiesSent("LastAnswers",currentVisit,null, null);
	            markEntitiesSent("Files",currentVisit,null, null);	            
	            markEntitiesSent("QuestAnswers",currentVisit,null, null);
	            markEntitiesSent("GPSLog",currentVisit,null, null);
				markEntitiesSent("StepsLogs",currentVisit,null, null);
	            ContactsBlob.markEntitiesSentByPointId(currentVisit.getTtExtId());
	            
	            markEntitiesSent("OrderHeaders",currentVisit, currentVisit.getTtExtId(), context);
	            markEntitiesSent("OrderItems",currentVisit,null, null);
	            markEntitiesSent("ReturnDocuments",currentVisit, null, null);
	            markEntitiesSent("ReturnDocumentsDetails",currentVisit, null, null);
	            markEntitiesSent("Payments",currentVisit,null, null);
	            markEntitiesSent("RemnantDocuments",currentVisit,null, null);
	            markEntitiesSent("RemnantDocumentsDetails",currentVisit,null, null);
	            markEntitiesSent("OrderBudgetUsage",currentVisit,null, null);
				// SalesDocumentItems must run before SalesDocuments. The items statement picks
				// parent documents whose sent is still 0, so once SalesDocuments is flagged it
				// would match nothing.
				markEntitiesSent("SalesDocumentItems",currentVisit,null, null);
				markEntitiesSent("SalesDocuments",currentVisit,null, null);
				context.getPointsOfSalePhotoDao().setPhotoSendWithVisit(currentVisit.getTtExtId());

                GPSLogBlob.deleteSentLogByVisit(currentVisit.getId());
	}

	/**
	 * tableName picks the branch: LastAnswers is matched with contains, every other name with
	 * equals. ttExtId and context are read only in the OrderHeaders branch and may be null for
	 * other tables. Any exception, including one from the helper lookups, goes to ErrorHandler,
	 * and the method returns normally.
	 */
	public synchronized static void markEntitiesSent(String tableName, VisitBlob visit, String ttExtId, SyncActivityClean context)
	{
        try {
            String visitId = visit.getId();
            String statment = "";
            if (tableName.equals("Visits")) {
                FakeEventBlob.markEventSend(visitId);
                statment = "update Visits set Sent = 1 where ID ='" + visitId + "'";
            }
            else if (tableName.contains("LastAnswers")) {
                // Last answers have no table of their own; they are flagged through the
                // SentLastAnswer column of QuestAnswers.
                statment = " update QuestAnswers set SentLastAnswer = 1  where VisitID ='" + visitId + "'";
                Db.getInstance().execSQL(statment);
            }
            else if (tableName.equals("QuestAnswers")) {
                statment = "update QuestAnswers set Sent = 1 where VisitID ='" + visitId + "'";
            }
            else if (tableName.equals("Files")) {
                statment = "update Files set Sent = 1 where VisitID ='" + visitId + "' ";
            } else if (tableName.equals("GPSLog")) {
                // The visit's GPS points are deleted rather than flagged.
                statment = "DELETE FROM GPSLog where visit_id ='" + visitId + "'";
            } else if (tableName.equals("StepsLogs")) {
                statment = "update StepsLogs set Sent = 1 where VisitID ='" + visitId + "'";
            } else if (tableName.equals("OrderHeaders")) {
                String additionalClause = "";
                // A result above 0 turns on the minimum-amount rule. The same value is the key for
                // both LocalSettings calls below.
                int pointOfSaleType = OrderDocActivityViewModel.Companion.getMinOrdersAmountForSalePointType(ttExtId, context.getSalerRoutesDao());
                if (pointOfSaleType > 0) {
                    // Headers whose SKU count is 0 stay markable regardless of the minimum, and
                    // the OR clauses below decide the rest. The "((" opened here is closed when
                    // "))" is appended further down.
                    String sumSKUCount = " AND ID IN (SELECT oh.ID FROM OrderHeaders oh                           JOIN Twins t ON oh.TwinID = t.ID                          WHERE VisitID ='" + visitId + "' AND isDraft = 0                               AND ((" + OrderItemsDao.Companion.getCountSKUQuery("oh") + ") = 0 ";
                    // Only today's non-draft orders with SKUs at the same TTExtID are considered.
                    // Take a minimum of 500 and orders of 300 and 400. This per-order check finds
                    // none at or above 500, so headers with SKUs stay unsent. The sum branch
                    // totals 700 and marks them.
                    if (LocalSettings.isMinOrdersAmountInOneOrder(pointOfSaleType)) {
                        additionalClause = sumSKUCount +
                                " OR (SELECT COUNT(ohh.ID) FROM OrderHeaders ohh                     JOIN Twins tt ON ohh.TwinID = tt.ID AND tt.TTExtID = t.TTExtID                     WHERE ohh.isDraft = 0 AND DATE() = DATE(ohh.CreateDate)                        AND (" + OrderItemsDao.Companion.getCountSKUQuery("ohh") + ") > 0                        AND ohh.TotalSum >= " + LocalSettings.getMinOrdersAmountForSalePoint(pointOfSaleType) + ") > 0 ";
                    } else {
                        additionalClause = sumSKUCount +
                                " OR COALESCE((SELECT SUM(ohh.TotalSum) FROM OrderHeaders ohh                              JOIN Twins tt ON ohh.TwinID = tt.ID AND tt.TTExtID = t.TTExtID                             WHERE ohh.isDraft = 0 AND DATE() = DATE(ohh.CreateDate)                                 AND (" + OrderItemsDao.Companion.getCountSKUQuery("ohh") + ") > 0                    ), 0) >= " + LocalSettings.getMinOrdersAmountForSalePoint(pointOfSaleType);
                    }
                    // Closes the OR group and the ID IN subquery opened in sumSKUCount; without it
                    // the statement would not parse.
                    additionalClause += "))";
                }

                // Builds a comma-joined list of quoted IDs from both order collections of the
                // VisitBlob, for example 'a','b', so only orders contained in this blob are
                // flagged.
                StringBuilder orders = new StringBuilder();
                for (OrderHeadersBlob orderHeadersBlob : visit.getOrderHeadersList()) {
                    if (orders.length() > 0) {
                        orders.append(",");
                    }
                    orders.append("'").append(orderHeadersBlob.iD).append("'");
                }

                for (OrderBlob orderBlob : visit.getOrdersList()){
                    if (orders.length() > 0) {
                        orders.append(",");
                    }
                    orders.append("'").append(orderBlob.id).append("'");
                }

                // isBlocked = 0 leaves blocked headers unflagged. The minimum-amount clause is
                // appended last and is empty when no minimum applies.
                statment = "UPDATE OrderHeaders SET Sent = 1 " +
                        " WHERE VisitID ='" + visitId + "' AND isDraft = 0 " +
                        "AND isBlocked = 0 " +
                        "AND ID IN (" + orders + ")" +
                        additionalClause;
            } else if (tableName.equals("OrderItems")) {
                // Every header ID is listed, but an OrderBlob ID joins the list only when that
                // order has items.
                StringBuilder orders = new StringBuilder();
                for (OrderHeadersBlob orderHeadersBlob : visit.getOrderHeadersList()) {
                    if (orders.length() > 0) {
                        orders.append(",");
                    }
                    orders.append("'").append(orderHeadersBlob.iD).append("'");
                }

                for (OrderBlob orderBlob : visit.getOrdersList()){
                    if (orderBlob.orderItems.size() > 0) {
                        if (orders.length() > 0) orders.append(",");
                        orders.append("'").append(orderBlob.id).append("'");
                    }
                }

                statment = "UPDATE OrderItems SET Sent = 1 " +
                        "WHERE OrderHeaderID IN (" + orders + ") " +
                        "AND Sent = 0";
            } else if (tableName.equals("SalesDocumentItems")) {
            	// Item rows are found through parent SalesDocuments of this visit that are still
            	// unsent.
            	statment = "UPDATE SalesDocumentItems SET sent = 1 " +
						   "WHERE SalesDocumentExtId IN (SELECT ExtId FROM SalesDocuments WHERE visitId = '" + visitId + "' AND sent = 0)";
			} else if (tableName.equals("SalesDocuments")) {
            	statment = "UPDATE SalesDocuments SET sent = 1 " +
						   "WHERE VisitID ='" + visitId + "'";
			} else if (tableName.equals("ReturnDocuments")) {
                statment = "UPDATE ReturnDocuments SET Sent = 1 " +
                        "WHERE VisitID ='" + visitId + "' AND isDraft = 0";
            } else if (tableName.equals("ReturnDocumentsDetails")) {
                // Detail rows are located through their non-draft parent documents rather than the
                // parents' Sent flag, so this statement does not depend on ReturnDocuments being
                // flagged first.
                statment = "UPDATE ReturnDocumentsDetails SET Sent = 1 " +
                        "WHERE ReturnDocID IN (SELECT id FROM ReturnDocuments WHERE VisitID='" + visitId + "' AND isDraft = 0) " +
                        "AND Sent = 0";
            } else if (tableName.equals("Payments")) {
                statment = "update Payments set Sent = 1 where VisitID ='" + visitId + "'";
            } else if (tableName.equals("RemnantDocuments")) {
                statment = "UPDATE RemnantDocuments SET Sent = 1 WHERE VisitID ='" + visitId + "' AND isDraft = 0";
            } else if (tableName.equals("RemnantDocumentsDetails")) {
                statment = "update RemnantDocumentsDetails set Sent = 1 where RemnantDocID in (select id from RemnantDocuments where VisitID='" + visitId + "' AND isDraft = 0) and Sent = 0";
            } else if (tableName.equals("OrderBudgetUsage")) {
                // Selects usage rows only by their headers' VisitID, isDraft and isBlocked. The ID
                // list and minimum-amount clause used for OrderHeaders are not part of this
                // filter.
                statment = "UPDATE OrderBudgetUsage SET isSent = 1 " +
                        "WHERE docOrderId IN (    SELECT ID FROM OrderHeaders     " +
                        "WHERE VisitID = '" + visitId + "' AND isDraft = 0 AND isBlocked = 0)  " +
                        "AND isSent = 0";
            }

            // Runs the statement built by whichever branch matched tableName.
            Db.getInstance().execSQL(statment);
        } catch (Exception e){
            ErrorHandler.catchError("Exception in:markEntitiesSent",e);
        }
	}
}
