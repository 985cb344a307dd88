/*
 * Holds one user's profile and moves it between JSON, Android parcels and a single-row Users
 * table. parseFromString fills it through Gson and then joins its role list into roleID and
 * roleName. parseFromStringAndSave overlays the stored login and password, publishes the result to
 * RenbevioContext, then calls clearAndSaveUserToDb, which reads that context rather than any
 * instance. The getUserFromDb variants read the first Users row back through
 * extractUserFromCursor. When nothing can be read they return an empty object rather than null.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.List;

import javax.annotation.Nullable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * This Jackson annotation only matters to Jackson readers; parseFromString uses Gson, which maps
 * keys through the SerializedName names below.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class UserRenbevio implements Parcelable{
    /**
     * These two fields have no SerializedName, so Gson maps them by field name.
     * parseFromStringAndSave replaces both with the values held by EncryptedPreferences.
     */
    private String password,login;
    @SerializedName("userFIO")
    private String userName;
    @SerializedName("userGuid")
    private String userGuid;
    @SerializedName("employeeID")
    private String employeeID;
    @SerializedName("firmName")
    private String firmName;
    @SerializedName("roleName")
    private String roleName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("schemaName")
    private String schemaName;
    /**
     * The JSON key webRoleID lands here, but parseFromString overwrites it with the joined role
     * ids whenever userRoles has entries.
     */
    @SerializedName("webRoleID")
    private String roleID;
    @SerializedName("needsPasswordChange")
    private Boolean needsPasswordChange;
    /**
     * parseFromString iterates this list without a null check. A JSON without userRoles therefore
     * ends in a caught exception and a null result.
     */
    @SerializedName("userRoles")
    private List<UserRolesRenbevio> userRoles;
    @SerializedName("licenseCost")
    private Double licenseCost;
    @SerializedName("country")
    private String country;
    @SerializedName("subjectId")
    private String subjectId;
    @SerializedName("personnelNumber")
    private String personnelNumber;
    @SerializedName("linkTTExtId")
    private String linkTTExtId;
    @SerializedName("impersonated")
    private boolean impersonated;

    public UserRenbevio(){

    }

    /**
     * The roleD argument becomes roleID. Phone, needsPasswordChange, userRoles, licenseCost,
     * country and impersonated stay at their defaults.
     */
    public UserRenbevio(String useName, String userGuid, String login, String password, String employeeID, String firmName,
                     String roleName, String schemaName, String roleD, String subjectId, String personnelNumber,
                     @Nullable String linkTTExtId) {
        setUserName(useName);
        setUserGuid(userGuid);
        setLogin(login);
        setPassword(password);
        setEmployeeID(employeeID);
        setFirmName(firmName);
        setRoleName(roleName);
        setSchemaName(schemaName);
        setRoleID(roleD);
        setSubjectId(subjectId);
        setPersonnelNumber(personnelNumber);
        setLinkTTExtId(linkTTExtId);
    }


    /**
     * Reads the strings in exactly the order writeToParcel writes them, so the two methods must
     * change together. needsPasswordChange, userRoles, licenseCost, country and impersonated are
     * not in the parcel and come back null or false.
     */
    private UserRenbevio(Parcel in) {
        password = in.readString();
        login = in.readString();
        userName = in.readString();
        userGuid = in.readString();
        employeeID = in.readString();
        firmName = in.readString();
        roleName = in.readString();
        phone = in.readString();
        schemaName = in.readString();
        roleID = in.readString();
        subjectId = in.readString();
        personnelNumber = in.readString();
        linkTTExtId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(password);
        dest.writeString(login);
        dest.writeString(userName);
        dest.writeString(userGuid);
        dest.writeString(employeeID);
        dest.writeString(firmName);
        dest.writeString(roleName);
        dest.writeString(phone);
        dest.writeString(schemaName);
        dest.writeString(roleID);
        dest.writeString(subjectId);
        dest.writeString(personnelNumber);
        dest.writeString(linkTTExtId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR so that Android can rebuild instances through the
     * private Parcel constructor.
     */
    public static final Creator<UserRenbevio> CREATOR = new Creator<UserRenbevio>() {
        @Override
        public UserRenbevio createFromParcel(Parcel in) {
            return new UserRenbevio(in);
        }

        @Override
        public UserRenbevio[] newArray(int size) {
            return new UserRenbevio[size];
        }
    };

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public List<UserRolesRenbevio> getUserRoles() {
        return userRoles;
    }

    public Double getLicenseCost() {
        return licenseCost;
    }

    public String getCountry() {
        return country;
    }

    public String getSubjectId() {return subjectId; }

    public String getPersonnelNumber() { return personnelNumber; }

    public String getLinkTTExtId() {
        return linkTTExtId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setPersonnelNumber(String personnelNumber) {
        this.personnelNumber = personnelNumber;
    }

    public void setLicenseCost(Double licenseCost) {
        this.licenseCost = licenseCost;
    }

    public boolean isImpersonated() {
        return impersonated;
    }

    public void setLinkTTExtId(String linkTTExtId) {
        this.linkTTExtId = linkTTExtId;
    }

    /**
     * Empties Users first so the table holds at most one row, then inserts the user currently held
     * by RenbevioContext as bound parameters. Exceptions are only printed, so a failure after the
     * DELETE leaves the table empty.
     */
    public static void clearAndSaveUserToDb() {
        try {
            Db.getInstance().execSQL("DELETE FROM Users;");
            UserRenbevio user = RenbevioContext.getInstance().getUserRenbevio();
            Db.getInstance().execSQL(
                    "INSERT INTO Users " +
                            "(UserName, UserGuid, Login, Password, EmployeeID, FirmName, " +
                            "RoleName, Phone, SchemaName, RoleID, subjectId, personnelNumber, linkTTExtId) " +
                            "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{user.getUserName(),user.getUserGuid(),user.getLogin(),user.getPassword(),
                            user.getEmployeeID(),user.getFirmName(),user.getRoleName(),user.getPhone(),
                            user.getSchemaName(),user.getRoleID(),user.getSubjectId(),
                            user.getPersonnelNumber(),user.getLinkTTExtId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * try-with-resources closes the cursor. A query failure still returns an all-null user, never
     * null.
     */
    public static UserRenbevio getUserFromDb(){
        UserRenbevio user = new UserRenbevio();
        try(Cursor cursor = Db.getInstance().selectSQL("SELECT * FROM Users")){
            user = extractUserFromCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Matches on both password and login. With no matching row the result is an empty UserRenbevio
     * whose fields are all null, so callers must check a field such as login rather than test for
     * null.
     */
    public static UserRenbevio getUserFromDbLogin(String password, String login) {
        UserRenbevio user = new UserRenbevio();
        try {
            String query = "SELECT * FROM Users WHERE Password = ? AND Login = ?";
            Cursor cursor = Db.getInstance().selectSQL(query, new String[]{password, login});
            user = extractUserFromCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Runs the same unfiltered query as the no-argument overload and returns the first row, or an
     * all-null user.
     */
    public static UserRenbevio getUserFromDb(Context context){
        UserRenbevio user = new UserRenbevio();
        try {
            Cursor cursor = Db.getInstance().selectSQL("SELECT * FROM Users");
            user = extractUserFromCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Only the first row is read. A null or empty cursor yields a new user with every field null.
     * Required columns throw through getColumnIndexOrThrow, and that exception reaches the
     * caller's catch. RoleID and linkTTExtId may be absent from the table and then stay null.
     */
    private static UserRenbevio extractUserFromCursor(Cursor cursor) {
        UserRenbevio user = new UserRenbevio();
        if (cursor != null && cursor.moveToFirst()) {
            user.setLogin(getStringFromCursor(cursor, "Login"));
            user.setUserName(getStringFromCursor(cursor, "UserName"));
            user.setUserGuid(getStringFromCursor(cursor, "UserGuid"));
            user.setPassword(getStringFromCursor(cursor, "Password"));
            user.setEmployeeID(getStringFromCursor(cursor, "EmployeeID"));
            user.setFirmName(getStringFromCursor(cursor, "FirmName"));
            user.setRoleName(getStringFromCursor(cursor, "RoleName"));
            user.setPhone(getStringFromCursor(cursor, "Phone"));
            user.setSchemaName(getStringFromCursor(cursor, "SchemaName"));
            user.setSubjectId(getStringFromCursor(cursor, "subjectId"));
            user.setPersonnelNumber(getStringFromCursor(cursor, "personnelNumber"));
            user.setRoleID(getOptionalStringFromCursor(cursor, "RoleID"));
            user.setLinkTTExtId(getOptionalStringFromCursor(cursor, "linkTTExtId"));
        }
        return user;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column does not exist.
     */
    private static String getStringFromCursor(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }

    /**
     * getColumnIndex returns -1 for a missing column, which is turned into null here instead of an
     * exception.
     */
    private static String getOptionalStringFromCursor(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        return columnIndex != -1 ? cursor.getString(columnIndex) : null;
    }


    /**
     * Joins every role into semicolon-separated strings in list order. For example, roles {id 3,
     * Admin} and {id 7, Agent} give roleID "3;7" and roleName "Admin;Agent". An empty list keeps
     * the webRoleID value from the JSON. Any exception makes the method return null.
     */
    public static UserRenbevio parseFromString(String userString){
        UserRenbevio user;
        try {
            Gson gson = new Gson();
            user = gson.fromJson(userString, UserRenbevio.class);

            // indexOf identifies the first element, where the strings restart instead of appending
            // to the values Gson set.
            for (UserRolesRenbevio in : user.getUserRoles()) {
                if (user.getUserRoles().indexOf(in) == 0) {
                    user.setRoleID(in.getId());
                    user.setRoleName(in.getName());
                } else {
                    user.setRoleID(user.getRoleID() + ";" + in.getId());
                    user.setRoleName(user.getRoleName() + ";" + in.getName());
                }
            }
        }catch (Exception e){
            user = null;
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Credentials come from EncryptedPreferences rather than the JSON. The context must be set
     * before clearAndSaveUserToDb because that method saves whatever RenbevioContext holds. A null
     * parse leaves both the context and the table unchanged.
     */
    public static void parseFromStringAndSave(String userString){
        UserRenbevio userTemp = parseFromString(userString);
        if(userTemp!=null){
            userTemp.setPassword(EncryptedPreferences.INSTANCE.getPassword());
            userTemp.setLogin(EncryptedPreferences.INSTANCE.getLogin());
            RenbevioContext.getInstance().setUserRenbevio(userTemp);
            UserRenbevio.clearAndSaveUserToDb();
        }
    }

}
