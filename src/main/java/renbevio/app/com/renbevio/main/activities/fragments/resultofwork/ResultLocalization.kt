/*
 * Display strings for the result screens; every value is optional, so callers can pass only the
 * ones they need by name.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

class ResultLocalization(val without_tt: String = "",
                         val empty_result: String = "",
                         val title_block_main: String = "",
                         val title_block_main_mount: String = "",
                         val title_block: String = "",
                         val title_block_mount: String = "",
                         val result_plans_not_exist: String = "")
