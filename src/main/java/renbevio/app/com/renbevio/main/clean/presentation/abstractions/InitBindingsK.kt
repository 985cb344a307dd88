/*
 * Requires implementers to expose their binding, typed as the ViewBinding subtype T.
 */
package renbevio.app.com.renbevio.main.clean.presentation.abstractions

import androidx.viewbinding.ViewBinding

/**
 * A Kotlin screen that holds its view binding as a property.
 */
interface InitBindingsK<T : ViewBinding> {
    val binding: T
}
