/*
 * Renders van-selling receipts and invoices as multi-page A4 PDFs, and passes a file or receipt
 * data to VansellingPrintUtils for printing. Each page inflates a layout and fills its table with
 * product rows through drawProductsTable until a per-page budget is used up. It then measures,
 * lays out and draws the whole view tree onto the PdfDocument page canvas, and the index it
 * returns is where the next page starts. Budgets count wrapped lines of the product name,
 * estimated from text width, not products. The object keeps realRowsCount and isDrawFooter between
 * calls: drawProductsTable sets the first, and drawInvoicePage reads it right after to decide
 * whether the invoice footer fits on the last table page or gets a page of its own.
 */
package renbevio.app.com.renbevio.main.utils

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentInvoiceDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentItemsVansellingDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.SalesDocumentReceiptDto
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM
import renbevio.app.com.renbevio.main.enums.UnitsType
import renbevio.app.com.renbevio.main.services.RenbevioContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.CountDownLatch

/**
 * Page loops keep their position in locals; only the two vars below outlive a single call.
 */
object VansellingPDFUtils {
    /**
     * Page width and height handed to PageInfo; the page canvas and, through EXACTLY measure
     * specs, the inflated layout both take this size.
     */
    private const val A4_FORMAT_WIDTH = 2480
    private const val A4_FORMAT_HEIGHT = 3508

    /**
     * Used both for the row TextViews and for the Paint that estimates how many lines a name wraps
     * to, so the two must stay equal.
     */
    private const val TEXT_SIZE_PX = 40f
    /**
     * Width one wrapped line of a product name is assumed to take; a name measuring 2500 px counts
     * as 3 lines (2 full, remainder 240).
     */
    private const val MAX_ROW_WIDTH = 1130

    /**
     * Budgets in wrapped name lines per page; the first-page values are smaller because the header
     * is shown only on page 1.
     */
    private const val MAX_ROWS_COUNT_RECEIPT_FIRST = 57
    private const val MAX_ROWS_COUNT_RECEIPT = 61
    private const val MAX_ROWS_COUNT_INVOICE_FIRST = 54
    private const val MAX_ROWS_COUNT_INVOICE = 60
    /**
     * Largest table line count on the last table page that still leaves room for the invoice
     * footer on that same page; above it the footer moves to an extra page.
     */
    private const val MAX_ROWS_COUNT_INVOICE_FIRST_FOOTER = 48
    private const val MAX_ROWS_COUNT_INVOICE_FOOTER = 54

    /**
     * Wrapped lines used by the table most recently built in drawProductsTable, which resets it to
     * 0 on entry.
     */
    private var realRowsCount = 0
    /**
     * Set when the last invoice table page is too full for the footer; generateVansellingInvoice
     * then draws one more page holding only the footer.
     */
    private var isDrawFooter = false

    /**
     * Each page resumes at the index the previous page returned. The output name is fixed, so each
     * call replaces the previous receipt file. With an empty list no page is drawn.
     */
    fun generateVansellingReceipt(context: Context, docData: SalesDocumentReceiptDto, products: List<SalesDocumentItemsVansellingDto>): File {
        val document = PdfDocument()
        var pageNumber = 1
        var productItemStart = 0
        while (productItemStart < products.size) {
            val nextPosition = drawReceiptPage(context, pageNumber, document, docData, products, productItemStart)
            productItemStart = nextPosition
            pageNumber++
        }

        val pdfFile = File(DocHelper.DOCUMENTS_ROOT_DIRECTORY, "receipt.pdf")
        // A write failure is only printed; the same File is returned either way.
        try {
            document.writeTo(FileOutputStream(pdfFile))
        } catch (e: IOException) {
            e.printStackTrace()
        }

        document.close()

        return pdfFile
    }

    /**
     * Fills the table from productItemStart within this page's budget, adds the header on page 1
     * and the grand total on the last page, then renders the layout onto the canvas. Returns the
     * index of the first product not drawn, or products.size once all are drawn.
     */
    private fun drawReceiptPage(context: Context, pageNumber: Int, document: PdfDocument, docData: SalesDocumentReceiptDto, products: List<SalesDocumentItemsVansellingDto>, productItemStart: Int): Int {
        val pageInfo = PdfDocument.PageInfo.Builder(A4_FORMAT_WIDTH, A4_FORMAT_HEIGHT, pageNumber).create()
        val page = document.startPage(pageInfo)

        val view: Canvas = page.canvas
        // EXACTLY specs force the root FrameLayout to the full canvas size when it is measured
        // below.
        val screenWidth = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        val screenHeight = View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)

        view.save()
        view.translate(0f, 0f)

        val parent = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated without a parent, so its layoutParams are set by hand before it joins the
        // FrameLayout.
        val receiptLayout = inflater.inflate(R.layout.layout_vanselling_receipt, null)
        receiptLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Header views are made visible only here; later pages keep the visibility the layout
        // gives them.
        if (pageNumber == 1) {
            val tvNameTitle = receiptLayout.findViewById<TextView>(R.id.tvNameTitle)
            val tvTitleBorder = receiptLayout.findViewById<View>(R.id.tvTitleBorder)
            val tvTitleHint = receiptLayout.findViewById<TextView>(R.id.tvTitleHint)
            val tvNumberAndDate = receiptLayout.findViewById<TextView>(R.id.tvNumberAndDate)

            tvNameTitle.visibility = View.VISIBLE
            tvTitleBorder.visibility = View.VISIBLE
            tvTitleHint.visibility = View.VISIBLE
            tvNumberAndDate.visibility = View.VISIBLE

            tvNameTitle.text = "АО “Пример Торг”, №12345678"

            tvNumberAndDate.text = drawNumberTitle("Товарный чек", docData.code ?: "", docData.createDate ?: "")
        }

        val tableLayout = receiptLayout.findViewById<TableLayout>(R.id.tlGeneral)
        // Page 1 gets 57 lines to leave room for the header; later pages get 61.
        val nextPosition = drawProductsTable(context, tableLayout, productItemStart, products, if (pageNumber == 1) MAX_ROWS_COUNT_RECEIPT_FIRST else MAX_ROWS_COUNT_RECEIPT)

        val tvTotal = receiptLayout.findViewById<TextView>(R.id.tvTotal)
        // Only the page that reaches the end of the list shows a total, and it sums every product,
        // not just this page's rows. Example: price 1.25 × quantity 3 plus 2.00 × 1 gives 5.75.
        if (nextPosition == products.size) {
            var total = 0.0
            for (product in products) {
                total += product.price * product.quantity
            }
            // Rounding to 2 places HALF_UP and converting back to Double drops trailing zeros, so
            // 5.50 shows as 5.5.
            tvTotal.text = "Всего: ${BigDecimal(total).setScale(2, RoundingMode.HALF_UP).toDouble()}"
        } else {
            tvTotal.visibility = View.GONE
        }

        parent.addView(receiptLayout)
        // Measure, then layout, then draw: views have no size until they are laid out, so this
        // order is needed for anything to appear on the page.
        parent.measure(screenWidth, screenHeight)
        parent.layout(0, 0, view.width, view.height)
        parent.draw(view)

        view.restore()

        // PdfDocument allows one open page at a time, so each page is finished before the caller
        // starts the next.
        document.finishPage(page)

        return nextPosition
    }

    /**
     * Same page loop as the receipt, plus the footer: if the last table page had no room for it,
     * isDrawFooter is true after the loop and one extra page is drawn.
     */
    fun generateVansellingInvoice(context: Context, docData: SalesDocumentInvoiceDto, products: List<SalesDocumentItemsVansellingDto>): File {
        val document = PdfDocument()
        var pageNumber = 1
        var productItemStart = 0
        // Cleared so a footer page pending from a previous invoice does not carry into this one.
        isDrawFooter = false
        while (productItemStart < products.size) {
            val nextPosition = drawInvoicePage(context, pageNumber, document, docData, products, productItemStart)
            productItemStart = nextPosition
            pageNumber++
        }
        // The extra page gets productItemStart == products.size and draws no table; its return
        // value is not needed.
        if (isDrawFooter) drawInvoicePage(context, pageNumber, document, docData, products, productItemStart)

        val pdfFile = File(DocHelper.DOCUMENTS_ROOT_DIRECTORY, "invoice.pdf")
        try {
            document.writeTo(FileOutputStream(pdfFile))
        } catch (e: IOException) {
            e.printStackTrace()
        }

        document.close()

        return pdfFile
    }

    /**
     * On normal pages it fills the table and returns the next start index. When isDrawFooter is
     * already set, it skips the table, leaves nextPosition at 0 and draws only the footer and page
     * number.
     */
    private fun drawInvoicePage(context: Context, pageNumber: Int, document: PdfDocument, docData: SalesDocumentInvoiceDto, products: List<SalesDocumentItemsVansellingDto>, productItemStart: Int): Int {
        val pageInfo = PdfDocument.PageInfo.Builder(A4_FORMAT_WIDTH, A4_FORMAT_HEIGHT, pageNumber).create()
        val page = document.startPage(pageInfo)

        val view: Canvas = page.canvas
        val screenWidth = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
        val screenHeight = View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)

        view.save()
        view.translate(0f, 0f)

        val parent = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val receiptLayout = inflater.inflate(R.layout.layout_vanselling_invoice, null)
        receiptLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The footer-only page always has a number above 1, since at least one table page precedes
        // it, so it never repeats these lines.
        if (pageNumber == 1) {
            val tvNumberAndDate = receiptLayout.findViewById<TextView>(R.id.tvNumberAndDate)

            val tvReleasedTitle = receiptLayout.findViewById<TextView>(R.id.tvReleasedTitle)
            val tvReleasedValue = receiptLayout.findViewById<TextView>(R.id.tvReleasedValue)
            val tvReceivedTitle = receiptLayout.findViewById<TextView>(R.id.tvReceivedTitle)
            val tvReceivedValue = receiptLayout.findViewById<TextView>(R.id.tvReceivedValue)
            val tvThroughTitle = receiptLayout.findViewById<TextView>(R.id.tvThroughTitle)
            val tvThroughValue = receiptLayout.findViewById<TextView>(R.id.tvThroughValue)

            val itemSeparator = receiptLayout.findViewById<View>(R.id.itemSeparator)

            tvNumberAndDate.visibility = View.VISIBLE

            tvReleasedTitle.visibility = View.VISIBLE
            tvReleasedValue.visibility = View.VISIBLE
            tvReceivedTitle.visibility = View.VISIBLE
            tvReceivedValue.visibility = View.VISIBLE
            tvThroughTitle.visibility = View.VISIBLE
            tvThroughValue.visibility = View.VISIBLE

            itemSeparator.visibility = View.VISIBLE

            tvNumberAndDate.text = drawNumberTitle("Накладная", docData.code ?: "", docData.createDate ?: "")

            tvReleasedTitle.text = "Отпущено "
            tvReleasedValue.text = "АО “Пример Торг”, №12345678"
            tvReceivedTitle.text = "Получено "
            tvReceivedValue.text = docData.clientName ?: ""
            tvThroughTitle.text = "Через "
            // Joins the current user's name and personnel number with a space; a null part becomes
            // an empty string.
            tvThroughValue.text = "${RenbevioContext.getInstance().userRenbevio.userName ?: ""} ${RenbevioContext.getInstance().userRenbevio.personnelNumber ?: ""}"
        }

        // Stays 0 on the footer-only page, so the total check below fails there and the total is
        // not repeated.
        var nextPosition = 0

        if (!isDrawFooter) {
            val tableLayout = receiptLayout.findViewById<TableLayout>(R.id.tlGeneral)
            tableLayout.visibility = View.VISIBLE
            nextPosition = drawProductsTable(context, tableLayout, productItemStart, products, if (pageNumber == 1) MAX_ROWS_COUNT_INVOICE_FIRST else MAX_ROWS_COUNT_INVOICE)
        }

        // Made visible only on the page whose table reaches the end of the list.
        if (nextPosition == products.size) {
            val tvTotal = receiptLayout.findViewById<TextView>(R.id.tvTotal)
            tvTotal.visibility = View.VISIBLE

            var total = 0.0
            for (product in products) {
                total += product.price * product.quantity
            }
            tvTotal.text = "Всего: ${BigDecimal(total).setScale(2, RoundingMode.HALF_UP).toDouble()}"
        }

        // Подвал рисуется на последней странице таблицы, если помещается, иначе — на отдельной странице
        if (isDrawFooter || (nextPosition == products.size && realRowsCount <= (if (pageNumber == 1) MAX_ROWS_COUNT_INVOICE_FIRST_FOOTER else MAX_ROWS_COUNT_INVOICE_FOOTER))) {
            val tvAllReleased = receiptLayout.findViewById<TextView>(R.id.tvAllReleased)
            val tvReleasedByTitle = receiptLayout.findViewById<TextView>(R.id.tvReleasedByTitle)
            val tvReleasedByValue = receiptLayout.findViewById<TextView>(R.id.tvReleasedByValue)
            val tvReleasedBySignTitle = receiptLayout.findViewById<TextView>(R.id.tvReleasedBySignTitle)
            val tvReleasedBySignValue = receiptLayout.findViewById<TextView>(R.id.tvReleasedBySignValue)
            val tvAcceptedByTitle = receiptLayout.findViewById<TextView>(R.id.tvAcceptedByTitle)
            val tvAcceptedByValue = receiptLayout.findViewById<TextView>(R.id.tvAcceptedByValue)
            val tvAcceptedBySignTitle = receiptLayout.findViewById<TextView>(R.id.tvAcceptedBySignTitle)
            val tvAcceptedBySignValue = receiptLayout.findViewById<TextView>(R.id.tvAcceptedBySignValue)

            tvAllReleased.visibility = View.VISIBLE
            tvReleasedByTitle.visibility = View.VISIBLE
            tvReleasedByValue.visibility = View.VISIBLE
            tvReleasedBySignTitle.visibility = View.VISIBLE
            tvReleasedBySignValue.visibility = View.VISIBLE
            tvAcceptedByTitle.visibility = View.VISIBLE
            tvAcceptedByValue.visibility = View.VISIBLE
            tvAcceptedBySignTitle.visibility = View.VISIBLE
            tvAcceptedBySignValue.visibility = View.VISIBLE

            var total = 0.0
            for (product in products) {
                total += product.price * product.quantity
            }
            val totalFormated = BigDecimal(total).setScale(2, RoundingMode.HALF_UP).toDouble()
            val releasedSummary = "Всего отпущено ${products.size} наименований на сумму $totalFormated"
            val myString = SpannableString(releasedSummary)
            // Offset 15 is the length of the fixed text before the count, and 23 the length of the
            // fixed text between the count and the total, so the spans underline just the count
            // and the total. Example: 7 products underlines 15..16 and 39 to the end.
            myString.setSpan(UnderlineSpan(), 15, 15 + products.size.toString().length, 0)
            myString.setSpan(UnderlineSpan(), 15 + products.size.toString().length + 23, releasedSummary.length, 0)
            tvAllReleased.text = myString

            tvReleasedByTitle.text = "Отпустил (ФИО) "
            tvReleasedByValue.text = RenbevioContext.getInstance().userRenbevio.userName
            tvReleasedBySignTitle.text = " подпись "
            tvAcceptedByTitle.text = "Принял (ФИО) "
            tvAcceptedBySignTitle.text = " подпись "
        } else if (nextPosition == products.size && realRowsCount > (if (pageNumber == 1) MAX_ROWS_COUNT_INVOICE_FIRST_FOOTER else MAX_ROWS_COUNT_INVOICE_FOOTER)) {
            isDrawFooter = true
        }

        val tvPageNumber = receiptLayout.findViewById<TextView>(R.id.tvPageNumber)
        // Every invoice page gets its number, the footer-only page included.
        tvPageNumber.text = pageNumber.toString()

        parent.addView(receiptLayout)
        parent.measure(screenWidth, screenHeight)
        parent.layout(0, 0, view.width, view.height)
        parent.draw(view)

        view.restore()

        document.finishPage(page)

        return nextPosition
    }

    /**
     * The 4 in the second span skips the fixed text between number and date. Example: a
     * 9-character title gives a 12-character prefix, so number "A7" is underlined at 12..14 and
     * the date from 18 on; an empty number or date gives an empty span.
     */
    private fun drawNumberTitle(docTitle: String, number: String, date: String): SpannableString {
        val titlePrefix = "$docTitle № "
        val myString = SpannableString(titlePrefix + number + " от " + date)
        myString.setSpan(UnderlineSpan(), titlePrefix.length, titlePrefix.length + number.length, 0)
        myString.setSpan(UnderlineSpan(), titlePrefix.length + number.length + 4, myString.length, 0)
        return myString
    }

    /**
     * Adds rows from productItemStart while their wrapped name lines fit maxRowsCount, leaving the
     * lines used in realRowsCount. Returns the first index that did not fit, or one past the last
     * added row.
     */
    private fun drawProductsTable(context: Context, tlGeneral: TableLayout, productItemStart: Int, products: List<SalesDocumentItemsVansellingDto>, maxRowsCount: Int): Int {
        // Stays 0 if the loop adds nothing, for example when productItemStart already equals
        // products.size.
        var productItemStartVar = 0
        realRowsCount = 0

        val paint = Paint()
        paint.textSize = TEXT_SIZE_PX
        paint.typeface = Typeface.DEFAULT

        for (i in productItemStart until products.size) {
            val product = products[i]
            val productName = product.name ?: ""
            val nameWidth = paint.measureText(productName, 0, productName.length).toInt()
            // Ceiling of name width over MAX_ROW_WIDTH; a null or empty name measures 0 and uses
            // no budget. A product that would overflow the budget has its index returned, so the
            // next page starts with it.
            var rowsCount = nameWidth / MAX_ROW_WIDTH
            if (nameWidth % MAX_ROW_WIDTH > 0) rowsCount++

            if (realRowsCount + rowsCount > maxRowsCount) return i

            realRowsCount += rowsCount

            val tableRow = TableRow(context)
            // Row id is the 1-based position in the whole list, so numbering continues across
            // pages: after 57 one-line names on receipt page 1, the first row of page 2 shows 58.
            tableRow.id = i + 1

            val tvNumber = TextView(context)
            tvNumber.id = R.id.tvNumber
            tvNumber.text = tableRow.id.toString()
            tvNumber.setTextColor(ContextCompat.getColor(context, R.color.black_de))
            tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE_PX)
            tvNumber.layoutParams = TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 0.5f
            }
            tvNumber.gravity = Gravity.CENTER_HORIZONTAL
            tvNumber.background = ContextCompat.getDrawable(context, R.drawable.border_right_bottom_px)
            tableRow.addView(tvNumber)

            val tvName = TextView(context)
            tvName.id = R.id.tvName
            tvName.text = productName
            tvName.setTextColor(ContextCompat.getColor(context, R.color.black_de))
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE_PX)
            // Weights are 0.5 for the number, 4.5 for the name and 1 for each of the four other
            // columns, so the name takes half the row.
            tvName.layoutParams = TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 4.5f
            }
            tvName.gravity = Gravity.START
            tvName.background = ContextCompat.getDrawable(context, R.drawable.border_right_bottom_px)
            tvName.setPadding(10, 0, 10, 0)
            tableRow.addView(tvName)

            val tvUnit = TextView(context)
            tvUnit.id = R.id.tvUnit
            // The label is looked up with a fixed "ru" locale; a null unitId is passed as 0.
            tvUnit.text = UnitsType.getUnitShortLabelByCurrentLocale(
                    context,
                    "ru",
                    product.unitId ?: 0
            )
            setDefaultItemViewParams(context, tvUnit)
            tableRow.addView(tvUnit)

            val tvCount = TextView(context)
            tvCount.id = R.id.tvCount
            tvCount.text = product.quantity.toString()
            setDefaultItemViewParams(context, tvCount)
            tableRow.addView(tvCount)

            val tvPrice = TextView(context)
            tvPrice.id = R.id.tvPrice
            // Price and sum are rounded to 2 places HALF_UP and printed with BigDecimal.toString,
            // so they keep both decimals, for example 2.50, unlike the total.
            tvPrice.text = BigDecimal(product.price).setScale(2, RoundingMode.HALF_UP).toString()
            setDefaultItemViewParams(context, tvPrice)
            tableRow.addView(tvPrice)

            val tvSum = TextView(context)
            tvSum.id = R.id.tvSum
            tvSum.text = BigDecimal(product.quantity * product.price).setScale(2, RoundingMode.HALF_UP).toString()
            setDefaultItemViewParams(context, tvSum)
            tableRow.addView(tvSum)

            tableRow.layoutParams =
                    TableRow.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )

            val lp = TableLayout.LayoutParams()
            tlGeneral.addView(tableRow, lp)

            // Updated after each added row, so it ends one past the last product that fit.
            productItemStartVar = i + 1
        }

        return productItemStartVar
    }

    /**
     * Shared styling for the unit, count, price and sum cells, each taking weight 1 in the row.
     */
    private fun setDefaultItemViewParams(context: Context, view: TextView) {
        view.setTextColor(ContextCompat.getColor(context, R.color.black_de))
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE_PX)
        view.layoutParams =
            TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            }
        view.gravity = Gravity.CENTER_HORIZONTAL
        view.background = ContextCompat.getDrawable(context, R.drawable.border_right_bottom_px)
    }

    /**
     * Hands the file to the system print service on the main thread and waits until the job is
     * started. False when the file is missing or the print service refuses it.
     */
    fun printDoc(context: Context, file: File): Boolean {
        // A missing file gives false without posting anything to the main thread.
        if (!file.exists()) return false
        var started = false
        val latch = CountDownLatch(1)
        // Callers must be on a thread other than the main one, since the posted block can only run
        // on the main looper while the calling thread is blocked on the latch.
        Handler(Looper.getMainLooper()).post {
            try {
                VansellingPrintUtils.printFile(context, file)
                started = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Counted down in finally, so the waiting thread is released whether printFile
                // returns or throws.
                latch.countDown()
            }
        }
        // The latch's happens-before guarantee makes the main thread's write to started visible
        // here.
        latch.await()
        return started
    }

    /**
     * Prints the receipt on a Bluetooth thermal printer; throws when printing fails.
     */
    fun printVansellingReceiptByThermal(device: BluetoothDevice, docData: SalesDocumentReceiptDto, products: List<SalesDocumentItemsVansellingDto>) {
        var result: OrderBasketVM.VansellingThermoPrintResult? = null
        // result is read as soon as printByThermal returns; if the callback has not run by then,
        // result stays null and the default message is thrown.
        VansellingPrintUtils.printByThermal(device, OrderBasketVM.VansellingReceiptData(docData, products, null), products) { result = it }
        if (result?.isComplete != true) throw IOException(result?.errorMessage ?: "Thermal printing failed")
    }
}
