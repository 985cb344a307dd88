/*
 * Moves contract headers and their price links between downloaded objects and the ContractHeaders
 * and ContractPrices tables. insert flattens each header and its nested prices into parameter rows
 * and writes them in one transaction, linking each price row to its header through the header id.
 * fillContracts and getContractsForClient read headers back by clientExtId and reformat the three
 * stored dates with Convert.FORMAT_ANSWER_DATE. fillContracts gives each client with no stored
 * contract a blank placeholder. getContractsForClient returns only real rows and keeps null
 * numeric columns as null.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ContractHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ContractPrices;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ContractH {

    /**
     * Returns true when every row is written and false on any exception, which is printed rather
     * than passed to ErrorHandler. data must hold ContractHeaders, since elements are cast while
     * iterating and a wrong type ends in the false path.
     */
    public static boolean insert(List<?> data, boolean isClear) {
        try {
            if (isClear) {
                // Both table names go to VacuumTablesScript before and outside the transaction
                // below, so a later insert failure does not undo this step.
                VacuumTablesScript.vacuumTable("ContractHeaders");
                VacuumTablesScript.vacuumTable("ContractPrices");
            }

            ArrayList<Object[]> contractHeadersParams = new ArrayList<>();
            ArrayList<Object[]> contractPricesParams = new ArrayList<>();

            // All parameter arrays are built before any write, so a getter that throws, or a
            // header whose getContractPrices is null, fails before the database is touched.
            for (ContractHeaders contractHeader : (List<ContractHeaders>) data) {
                Object[] param = new Object[]{
                        contractHeader.getId(),
                        contractHeader.getClientExtId(),
                        contractHeader.getName(),
                        contractHeader.getCode(),
                        contractHeader.getContractDate(),
                        contractHeader.getValidFrom(),
                        contractHeader.getValidTo(),
                        contractHeader.getForm(),
                        contractHeader.getPaymentDelay(),
                        contractHeader.getIsDefault(),
                        contractHeader.getCreditLimit()
                };
                contractHeadersParams.add(param);

                for (ContractPrices contractPrice : contractHeader.getContractPrices()) {
                    // The owning header's id fills contractId, rather than a value taken from the
                    // price object.
                    param = new Object[]{
                            contractPrice.getId(),
                            contractHeader.getId(),
                            contractPrice.getPriceHeaderId(),
                            contractPrice.getValidFrom(),
                            contractPrice.getValidTo()
                    };
                    contractPricesParams.add(param);
                }
            }

            SQLiteDatabase db = Db.getInstance().getWritableDatabase();
            // Writes are grouped so the batch lands as a whole. If any execSQL throws,
            // setTransactionSuccessful is skipped, endTransaction in the finally block rolls the
            // batch back, and the outer catch returns false.
            db.beginTransaction();
            try {

            for (Object[] params : contractHeadersParams) {
                // INSERT OR REPLACE lets a re-sent header overwrite the row it clashes with on a
                // unique key instead of failing the batch.
                Db.getInstance().getWritableDatabase().execSQL("INSERT OR REPLACE INTO ContractHeaders (id, clientExtId, name, code, contractDate, validFrom, " +
                                "validTo, form, paymentDelay," +
                                "isDefault, creditLimit) " +
                                "VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        params);
            }

            // Prices are written after all headers, inside the same transaction.
            for (Object[] params : contractPricesParams) {
                Db.getInstance().getWritableDatabase().execSQL("INSERT OR REPLACE INTO ContractPrices (id, contractId, priceHeaderId, validFrom, validTo) " +
                                "VALUES ( ?, ?, ?, ?, ?)",
                        params);
            }

            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

        } catch (Exception ex) {
            ex.printStackTrace();

            return false;
        }

        return true;
    }

    /**
     * Runs one query per client and appends results in client order. For client A with two
     * contracts and client B with none, the list holds A's two rows and then one blank entry for
     * B. A client whose read throws keeps any rows added before the error, and the loop moves on
     * to the next client.
     */
    public static List<ContractHeaders> fillContracts(List<Clients> clients) {
        ContractHeaders contracts = null;
        List<ContractHeaders> contractsArr = new ContractHeaders.ContractHeadersList();
        Cursor c;
        for (int index = 0; index < clients.size(); index++) {
            String extId = clients.get(index).getExtID();
            // одинарные кавычки экранируются, чтобы значение не ломало SQL-запрос
            String strSql = String.format("SELECT * FROM ContractHeaders " +
                    "WHERE clientExtId = '%s'", extId == null ? null : extId.replace("'", "''"));
            c = Db.getInstance().selectSQL(strSql);
            if (c != null) {
                try {
                    if (c.getCount() > 0) {
                        int idColumn = c.getColumnIndex("id"),
                                clientExtIdColumn = c.getColumnIndex("clientExtId"),
                                nameColumn = c.getColumnIndex("name"),
                                codeColumn = c.getColumnIndex("code"),
                                contractDateColumn = c.getColumnIndex("contractDate"),
                                validFromColumn = c.getColumnIndex("validFrom"),
                                validToColumn = c.getColumnIndex("validTo"),
                                formColumn = c.getColumnIndex("form"),
                                paymentDelayColumn = c.getColumnIndex("paymentDelay"),
                                creditLimitColumn = c.getColumnIndex("creditLimit"),
                                isDefaultColumn = c.getColumnIndex("isDefault");

                        // Created once per client cursor and reused for every row's three dates.
                        SimpleDateFormat sdfOut = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE);

                        for (int i = 0; i < c.getCount(); i++) {
                            c.moveToPosition(i);
                            contracts = new ContractHeaders();
                            contracts.setId(c.getString(idColumn));
                            contracts.setClientExtId(c.getString(clientExtIdColumn));
                            contracts.setName(c.getString(nameColumn));
                            contracts.setCode(c.getString(codeColumn));
                            // Numeric columns are read directly here; getContractsForClient
                            // instead checks isNull first and stores null.
                            contracts.setForm(c.getInt(formColumn));
                            contracts.setPaymentDelay(c.getInt(paymentDelayColumn));
                            contracts.setCreditLimit(c.getDouble(creditLimitColumn));
                            contracts.setIsDefault(c.getInt(isDefaultColumn));

                            // Each stored date string is parsed by Convert.getDateFromString and
                            // re-emitted in FORMAT_ANSWER_DATE, so returned dates follow that
                            // format whatever form is stored.
                            contracts.setContractDate(sdfOut.format(Convert.getDateFromString(c.getString(contractDateColumn)).getTime()));
                            contracts.setValidFrom(sdfOut.format(Convert.getDateFromString(c.getString(validFromColumn)).getTime()));
                            contracts.setValidTo(sdfOut.format(Convert.getDateFromString(c.getString(validToColumn)).getTime()));
                            contractsArr.add(contracts);
                        }
                    } else {
                        // Placeholder for a client with no contracts: empty strings, form 1, zero
                        // payment delay, zero credit limit and not default. This way each client
                        // whose query succeeds contributes at least one entry.
                        contracts = new ContractHeaders();
                        contracts.setId("");
                        contracts.setClientExtId("");
                        contracts.setName("");
                        contracts.setCode("");
                        contracts.setContractDate("");
                        contracts.setValidFrom("");
                        contracts.setValidTo("");
                        contracts.setForm(1);
                        contracts.setPaymentDelay(0);
                        contracts.setCreditLimit(0.0);
                        contracts.setIsDefault(0);
                        contractsArr.add(contracts);
                    }
                } catch (Exception ex) {
                    ErrorHandler.catchError("Exception in ClientForm.fillContacts()", ex);
                } finally {
                    c.close();
                }
            }
        }

        return contractsArr;
    }

    /**
     * Single-client read that returns an empty list, with no placeholder, when the client has no
     * contracts; moveToFirst guards the do-while so its body runs only when a row exists.
     */
    public static List<ContractHeaders> getContractsForClient(Clients client) {
        SimpleDateFormat sdfOut = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE);
        List<ContractHeaders> contractsArr = new ContractHeaders.ContractHeadersList();
        String extId = client.getExtID();
        // одинарные кавычки экранируются, чтобы значение не ломало SQL-запрос
        String strSql = String.format("SELECT * FROM ContractHeaders " +
                "WHERE clientExtId = '%s'", extId == null ? null : extId.replace("'", "''"));
        Cursor c = Db.getInstance().selectSQL(strSql);
        if (c != null) {
            try {
                ContractHeaders contract;
                if (c.moveToFirst()) {
                    int idColumn = c.getColumnIndex("id"),
                            clientExtIdColumn = c.getColumnIndex("clientExtId"),
                            nameColumn = c.getColumnIndex("name"),
                            codeColumn = c.getColumnIndex("code"),
                            contractDateColumn = c.getColumnIndex("contractDate"),
                            validFromColumn = c.getColumnIndex("validFrom"),
                            validToColumn = c.getColumnIndex("validTo"),
                            formColumn = c.getColumnIndex("form"),
                            paymentDelayColumn = c.getColumnIndex("paymentDelay"),
                            creditLimitColumn = c.getColumnIndex("creditLimit"),
                            isDefaultColumn = c.getColumnIndex("isDefault");
                    do {
                        contract = new ContractHeaders();
                        contract.setId(c.getString(idColumn));
                        contract.setClientExtId(c.getString(clientExtIdColumn));
                        contract.setName(c.getString(nameColumn));
                        contract.setCode(c.getString(codeColumn));
                        // The isNull checks keep a missing form, payment delay or credit limit as
                        // null instead of zero; isDefault has no such check.
                        contract.setForm(c.isNull(formColumn) ? null : c.getInt(formColumn));
                        contract.setPaymentDelay(c.isNull(paymentDelayColumn)? null : c.getInt(paymentDelayColumn));
                        contract.setCreditLimit(c.isNull(creditLimitColumn)? null : c.getDouble(creditLimitColumn));
                        contract.setIsDefault(c.getInt(isDefaultColumn));
                        // Dates are normalised to FORMAT_ANSWER_DATE in the same way as in
                        // fillContracts.
                        contract.setContractDate(sdfOut.format(Convert.getDateFromString(c.getString(contractDateColumn)).getTime()));
                        contract.setValidFrom(sdfOut.format(Convert.getDateFromString(c.getString(validFromColumn)).getTime()));
                        contract.setValidTo(sdfOut.format(Convert.getDateFromString(c.getString(validToColumn)).getTime()));
                        contractsArr.add(contract);
                    } while (c.moveToNext());
                }
            } catch (Exception ex) {
                // An exception mid-read leaves the rows already added in the returned list.
                ErrorHandler.catchError("Exception in ClientForm.fillContacts()", ex);
            } finally {
                c.close();
            }
        }

        return contractsArr;
    }
}
