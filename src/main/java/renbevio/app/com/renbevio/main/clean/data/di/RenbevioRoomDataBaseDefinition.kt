/*
 * Builds the app's Room database for Koin. The definition resolves a Context from the calling
 * scope, opens a builder for the file renbevio.db, sets the threading and journaling options,
 * registers a chain of schema migrations, and returns the built RenbevioRoomDataBase. The DAO
 * definitions beside it reach their DAOs through this instance with
 * scope.get<RenbevioRoomDataBase>(), so each of those lookups depends on this definition
 * resolving. Building is cheap next to opening: Room opens the file, and runs any pending
 * migrations, only when the first query or transaction touches it.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1000_1001
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1001_1002
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1002_1003
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1003_1004
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1004_1005
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1005_1006
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1006_1007
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1007_1008
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1008_1009
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1009_1010
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1010_1011
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1011_1012
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1012_1013
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_1013_1014
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_910_911
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_911_912
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_912_913
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_913_914
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_914_915
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_915_916
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_916_917
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_917_918
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_918_919
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_919_920
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_920_921
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_921_922
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_922_923
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_923_924
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_924_925
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_925_926
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_926_927
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_927_928
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_928_929
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_929_930
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_930_931
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_931_932
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_932_933
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_933_934
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_934_935
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_935_936
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_936_937
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_937_938
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_938_939
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_939_940
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_940_941
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_941_942
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_942_943
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_943_944
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_944_945
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_945_946
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_946_947
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_947_948
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_948_949
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_949_950
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_950_951
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_951_952
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_952_953
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_953_954
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_954_955
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_955_956
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_956_957
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_957_958
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_958_959
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_959_960
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_960_961
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_961_962
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_962_963
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_963_964
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_964_965
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_965_966
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_966_967
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_967_968
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_968_969
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_969_970
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_970_971
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_971_972
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_972_973
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_973_974
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_974_975
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_975_976
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_976_977
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_977_978
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_978_979
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_979_980
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_980_981
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_981_982
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_982_983
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_983_984
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_984_985
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_985_986
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_986_987
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_987_988
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_988_989
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_989_990
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_990_991
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_991_992
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_992_993
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_993_994
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_994_995
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_995_996
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_996_997
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_997_998
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_998_999
import renbevio.app.com.renbevio.main.clean.data.local.migration.Migration_999_1000

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements Koin's definition function type directly, so the object itself can be passed to a
 * module declaration in place of a lambda. Each call builds a new builder and a new database
 * object; nothing here caches the result, so whether callers share one instance is decided by how
 * the definition is registered.
 */
internal object RenbevioRoomDataBaseDefinition : (Scope, ParametersHolder) -> RenbevioRoomDataBase {
    /**
     * Resolves Context from Koin before touching Room; Koin throws if no Context definition is
     * reachable from this scope. allowMainThreadQueries turns off Room's IllegalStateException for
     * DAO calls on the main thread, so synchronous DAO methods block whichever thread calls them,
     * the UI thread included. TRUNCATE replaces Room's automatic journal choice, which picks
     * write-ahead logging on most devices: the rollback journal is cut to zero length after each
     * commit, and a writer locks out readers, so concurrent reads and writes run one after
     * another.
     */
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): RenbevioRoomDataBase {
        // Room files each Migration under its own start and end version, so the call order below
        // does not set the order of execution. On first open, Room reads the file's stored version
        // and follows the chain up to the version declared on RenbevioRoomDataBase. Example,
        // taking the class names at face value: a file at 1005 runs 1005→1006 through 1013→1014,
        // nine steps. A stored version with no path makes Room throw IllegalStateException at that
        // open, since no destructive fallback is set, so dropping one link breaks upgrades from
        // every version before it.
        return Room
            .databaseBuilder(
                scope.get(Context::class),
                RenbevioRoomDataBase::class.java,
                "renbevio.db"
            )
            .allowMainThreadQueries()
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .addMigrations(Migration_910_911())
            .addMigrations(Migration_911_912())
            .addMigrations(Migration_912_913())
            .addMigrations(Migration_913_914())
            .addMigrations(Migration_914_915())
            .addMigrations(Migration_915_916())
            .addMigrations(Migration_916_917())
            .addMigrations(Migration_917_918())
            .addMigrations(Migration_918_919())
            .addMigrations(Migration_919_920())
            .addMigrations(Migration_920_921())
            .addMigrations(Migration_921_922())
            .addMigrations(Migration_922_923())
            .addMigrations(Migration_923_924())
            .addMigrations(Migration_924_925())
            .addMigrations(Migration_925_926())
            .addMigrations(Migration_926_927())
            .addMigrations(Migration_927_928())
            .addMigrations(Migration_928_929())
            .addMigrations(Migration_929_930())
            .addMigrations(Migration_930_931())
            .addMigrations(Migration_931_932())
            .addMigrations(Migration_932_933())
            .addMigrations(Migration_933_934())
            .addMigrations(Migration_934_935())
            .addMigrations(Migration_935_936())
            .addMigrations(Migration_936_937())
            .addMigrations(Migration_937_938())
            .addMigrations(Migration_938_939())
            .addMigrations(Migration_939_940())
            .addMigrations(Migration_940_941())
            .addMigrations(Migration_941_942())
            .addMigrations(Migration_942_943())
            .addMigrations(Migration_943_944())
            .addMigrations(Migration_944_945())
            .addMigrations(Migration_945_946())
            .addMigrations(Migration_946_947())
            .addMigrations(Migration_947_948())
            .addMigrations(Migration_948_949())
            .addMigrations(Migration_949_950())
            .addMigrations(Migration_950_951())
            .addMigrations(Migration_951_952())
            .addMigrations(Migration_952_953())
            .addMigrations(Migration_953_954())
            .addMigrations(Migration_954_955())
            .addMigrations(Migration_955_956())
            .addMigrations(Migration_956_957())
            .addMigrations(Migration_957_958())
            .addMigrations(Migration_958_959())
            .addMigrations(Migration_959_960())
            .addMigrations(Migration_960_961())
            .addMigrations(Migration_961_962())
            .addMigrations(Migration_962_963())
            .addMigrations(Migration_963_964())
            .addMigrations(Migration_964_965())
            .addMigrations(Migration_965_966())
            .addMigrations(Migration_966_967())
            .addMigrations(Migration_967_968())
            .addMigrations(Migration_968_969())
            .addMigrations(Migration_969_970())
            .addMigrations(Migration_970_971())
            .addMigrations(Migration_971_972())
            .addMigrations(Migration_972_973())
            .addMigrations(Migration_973_974())
            .addMigrations(Migration_974_975())
            .addMigrations(Migration_975_976())
            .addMigrations(Migration_976_977())
            .addMigrations(Migration_977_978())
            .addMigrations(Migration_978_979())
            .addMigrations(Migration_979_980())
            .addMigrations(Migration_980_981())
            .addMigrations(Migration_981_982())
            .addMigrations(Migration_982_983())
            .addMigrations(Migration_983_984())
            .addMigrations(Migration_984_985())
            .addMigrations(Migration_985_986())
            .addMigrations(Migration_986_987())
            .addMigrations(Migration_987_988())
            .addMigrations(Migration_988_989())
            .addMigrations(Migration_989_990())
            .addMigrations(Migration_990_991())
            .addMigrations(Migration_991_992())
            .addMigrations(Migration_992_993())
            .addMigrations(Migration_993_994())
            .addMigrations(Migration_994_995())
            .addMigrations(Migration_995_996())
            .addMigrations(Migration_996_997())
            .addMigrations(Migration_997_998())
            .addMigrations(Migration_998_999())
            .addMigrations(Migration_999_1000())
            .addMigrations(Migration_1000_1001())
            .addMigrations(Migration_1001_1002())
            .addMigrations(Migration_1002_1003())
            .addMigrations(Migration_1003_1004())
            .addMigrations(Migration_1004_1005())
            .addMigrations(Migration_1005_1006())
            .addMigrations(Migration_1006_1007())
            .addMigrations(Migration_1007_1008())
            .addMigrations(Migration_1008_1009())
            .addMigrations(Migration_1009_1010())
            .addMigrations(Migration_1010_1011())
            .addMigrations(Migration_1011_1012())
            .addMigrations(Migration_1012_1013())
            .addMigrations(Migration_1013_1014())
            .build()
    }
}
