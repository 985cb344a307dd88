package renbevio.app.com.renbevio.main.clean.presentation.adapter

import android.content.Context
import android.widget.ArrayAdapter
import renbevio.app.com.renbevio.main.dialogs.orderHeader.OrderHeaderVM

/**
 * The clients (twins) of the point in the order header spinner, each shown by its name.
 */
class OrderHeaderParamsAdapter(
    context: Context,
    resource: Int,
    items: List<OrderHeaderVM.ClientData>
) : ArrayAdapter<OrderHeaderVM.ClientData>(context, resource, items)
