/*
 * Sends sales documents to two kinds of output: an existing file handed to the Android print
 * framework, and a receipt streamed as text and printer command bytes over a Bluetooth RFCOMM
 * socket to a thermal printer. printFile wraps the file in a print adapter whose layout step
 * reports a single document and whose write step copies the bytes unchanged. printByThermal opens
 * the socket and writes a header, one block per product and a total. It then reports the outcome
 * through its callback and closes the stream and socket. The two private helpers lay out product
 * lines for a fixed paper width of 48 characters.
 */
package renbevio.app.com.renbevio.main.utils

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import com.google.common.base.Splitter
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentItemsVansellingDto
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

object VansellingPrintUtils {

    /**
     * Characters per printed line; generatePriceText pads to multiples of it and generateNameText
     * wraps names at this width minus 15.
     */
    private const val THERMAL_PAPER_SYMBOL_COUNT = 48

    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord in printByThermal.
     */
    const val devicePrinterUUID = "00001101-0000-1000-8000-00805f9b34fb"

    /**
     * Raw command sequences written between text; an alignment or style stays in effect until
     * another command replaces it.
     */
    private val PRINTER_COMMAND_ALIGN_START = byteArrayOf(27, 97, 0)
    private val PRINTER_COMMAND_ALIGN_CENTER = byteArrayOf(27, 97, 1)

    private val PRINTER_COMMAND_TEXT_STYLE_NORMAL = byteArrayOf(27, 33, 0)
    private val PRINTER_COMMAND_TEXT_STYLE_BOLD = byteArrayOf(27, 33, 8)

    /**
     * Opens the system print dialog for docFile; onFinishAction runs from the adapter's onFinish
     * when the framework ends the job.
     */
    fun printFile(
        context: Context,
        docFile: File,
        onFinishAction: (() -> Unit)? = null
    ) {
        val printDocumentAdapter = object : PrintDocumentAdapter() {
            override fun onWrite(
                pages: Array<PageRange>,
                destination: ParcelFileDescriptor,
                cancellationSignal: CancellationSignal,
                callback: WriteResultCallback
            ) {
                var inputStream: FileInputStream? = null
                var outputStream: FileOutputStream? = null

                try {
                    // Copies the file into the print destination in 1 KB chunks; read returns -1
                    // at end of file, which ends the loop.
                    inputStream = FileInputStream(docFile)
                    outputStream = FileOutputStream(destination.fileDescriptor)

                    val bytes = ByteArray(1024)

                    while (true) {
                        val read = inputStream.read(bytes)
                        if (read <= 0) {
                            break
                        }
                        outputStream.write(bytes, 0, read)
                    }

                    // Reports the whole document as written, since the file bytes are passed
                    // through without being split into pages.
                    callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                } catch (throwable: Exception) {
                    throwable.printStackTrace()
                    // Any failure while opening or copying is reported with the exception's
                    // message.
                    callback.onWriteFailed(throwable.message)
                } finally {
                    // Both streams are closed here so the file and descriptor are released whether
                    // the copy succeeded or not.
                    try {
                        inputStream?.close()
                        outputStream?.close()
                    } catch (exception: IOException) {
                        exception.printStackTrace()
                        callback.onWriteFailed(exception.message)
                    }
                }
            }

            override fun onLayout(
                oldAttributes: PrintAttributes,
                newAttributes: PrintAttributes,
                cancellationSignal: CancellationSignal,
                callback: LayoutResultCallback,
                extras: Bundle
            ) {
                // Layout does no measuring: when not cancelled it names the job after the file and
                // answers true for changed content, so the framework goes on to call onWrite.
                if (cancellationSignal.isCanceled) {
                    callback.onLayoutCancelled()
                } else {
                    val info = PrintDocumentInfo.Builder(docFile.name)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .build()

                    callback.onLayoutFinished(info, true)
                }
            }

            override fun onFinish() {
                super.onFinish()
                onFinishAction?.invoke()
            }
        }

        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager

        // Null attributes let the print dialog start from its default settings.
        printManager.print(
            "vanselling_doc_print",
            printDocumentAdapter,
            null
        )
    }

    /**
     * Blocks the calling thread while connecting and writing; the outcome is delivered through
     * onResult rather than thrown.
     */
    fun printByThermal(
        device: BluetoothDevice,
        receiptData: OrderBasketVM.VansellingReceiptData,
        products: List<SalesDocumentItemsVansellingDto>,
        onResult: (OrderBasketVM.VansellingThermoPrintResult) -> Unit
    ) {
        var socket: BluetoothSocket? = null
        var outputStream: OutputStream? = null

        try {
            // The grand total is summed as Double and then rounded, e.g. 2 × 15.5 plus 1 × 3.333
            // gives 34.333, printed as 34.33.
            val summary = BigDecimal(products.sumOf { it.price * it.quantity.toDouble() })
                .setScale(2, RoundingMode.HALF_UP)
                .toString()

            socket = device.createRfcommSocketToServiceRecord(UUID.fromString(devicePrinterUUID))
            // connect() blocks until the link is up or throws into the catch below; the output
            // stream is taken only after it succeeds.
            socket.connect()

            outputStream = socket.outputStream

            with(outputStream) {
                // A null code or date prints as empty text rather than the word null.
                val clientDetailsHeader = "Товарный чек №${receiptData.docData.code.orEmpty()}\n\n"
                val receiptDate = "${receiptData.docData.createDate.orEmpty()}\n"

                write(PRINTER_COMMAND_ALIGN_CENTER)
                write(PRINTER_COMMAND_TEXT_STYLE_BOLD)
                write(" \n\nООО “Северный Пример”, №12345678\n\n".toByteArray())
                write(clientDetailsHeader.toByteArray())
                write(receiptDate.toByteArray())

                write(PRINTER_COMMAND_TEXT_STYLE_NORMAL)
                write("________________________________________________".toByteArray())

                for (product in products) {
                    val productName = product.name.orEmpty()
                    // The name is wrapped into lines of at most 33 characters before printing.
                    val formattedProductName = generateNameText(productName)

                    val productQuantity = BigDecimal(product.quantity).setScale(2, RoundingMode.HALF_UP)
                    val productPrice = BigDecimal(product.price).setScale(2, RoundingMode.HALF_UP)

                    // e.g. quantity 2 and price 15.5 give "2.00 x 15.50".
                    val productQuantityWithPrice = "$productQuantity x $productPrice"
                    // The line total converts each value with toBigDecimal before multiplying,
                    // giving 31.00 for the example above.
                    val productTotalPrice =
                        product.price.toBigDecimal()
                            .multiply(product.quantity.toBigDecimal())
                            .setScale(2, RoundingMode.HALF_UP)
                            .toString()

                    val formattedPriceStr = generatePriceText(
                        productQuantityWithPrice,
                        productTotalPrice
                    )

                    write("\n\n".toByteArray())
                    write(PRINTER_COMMAND_ALIGN_START)
                    write(PRINTER_COMMAND_TEXT_STYLE_NORMAL)

                    // Quantity text goes out in normal style, then the padded total in bold on the
                    // same line so it ends at the right edge; the name follows on its own lines.
                    write(productQuantityWithPrice.toByteArray())

                    write(PRINTER_COMMAND_TEXT_STYLE_BOLD)


                    write("$formattedPriceStr\n".toByteArray())
                    write("$formattedProductName\n".toByteArray())
                }

                write(PRINTER_COMMAND_TEXT_STYLE_NORMAL)
                write("________________________________________________\n\n".toByteArray())

                write(PRINTER_COMMAND_TEXT_STYLE_BOLD)
                write(PRINTER_COMMAND_ALIGN_START)
                write("Сумма: ${summary}\n\n\n".toByteArray())

                // Success is reported only after every write has returned without an exception.
                onResult(
                    OrderBasketVM.VansellingThermoPrintResult(
                        docData = receiptData,
                        isComplete = true,
                        errorMessage = null
                    )
                )
            }
        } catch (exception: Exception) {
            // An exception from connecting, writing or building a line is reported with the same
            // fixed message, and the original cause is not passed on.
            onResult(
                OrderBasketVM.VansellingThermoPrintResult(
                    docData = receiptData,
                    isComplete = false,
                    errorMessage = "Current device is not responding"
                )
            )
        } finally {
            // The stream is closed before the socket; close errors are only logged, so they do not
            // change the result already reported.
            try {
                outputStream?.close()
                socket?.close()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    // Left-pads the price so that name and price together fill whole paper lines
    private fun generatePriceText(
        productName: String,
        productPrice: String
    ): String {
        // The two leading spaces keep a gap between the quantity text and the total.
        var priceText = "  $productPrice"
        val totalLength = productName.length + priceText.length

        // Ceiling division gives the lines both texts need, e.g. 12 + 7 = 19 characters needs 1
        // line and 50 characters needs 2.
        var requiredLines = totalLength / THERMAL_PAPER_SYMBOL_COUNT
        if (totalLength % THERMAL_PAPER_SYMBOL_COUNT > 0) {
            requiredLines++
        }

        // Prepends spaces until both texts fill those lines exactly. With "2.00 x 15.50" (12) and
        // "  31.00" (7), the price text grows to 36 characters, so the pair spans 48 and the total
        // is right-aligned. A pair already at a multiple of 48 gets no padding.
        while (productName.length + priceText.length < requiredLines * THERMAL_PAPER_SYMBOL_COUNT) {
            priceText = " $priceText"
        }

        return priceText
    }

    private fun generateNameText(productName: String): String {
        // Cuts the name into 33-character pieces and trims each, e.g. a 70-character name becomes
        // lines of up to 33, 33 and 4 characters; words can be split mid-word.
        return Splitter.fixedLength(THERMAL_PAPER_SYMBOL_COUNT - 15)
            .split(productName)
            .joinToString("\n") { it.trim() }
    }
}
