/*
 * Pairs a list of quest header strings, whose entries may be null, with one user guid.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.model

data class DocumentByQuestHeadersBody(
    val questHeaders: List<String?>,
    val userGuid: String
)
