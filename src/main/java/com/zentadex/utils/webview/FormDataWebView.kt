package com.zentadex.utils.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView

import formreader.FormReaderInterface

@SuppressLint("SetJavaScriptEnabled")
class FormDataWebView(context: Context, attrs: AttributeSet): WebView(context, attrs) {

    private val formReaderInterface = FormReaderInterface()

    init {
        this.webChromeClient = WebChromeClient()
        this.settings.javaScriptEnabled = true
        // The page reaches this object as window.FORM_READER_JS_INTERFACE, the name the script
        // calls.
        addJavascriptInterface(formReaderInterface, FORM_READER_JS_INTERFACE)
    }

    // Hands the collected fields to the callback, leaving out null or blank values
    @Suppress("UNCHECKED_CAST")
    private fun handleFormData(callback: (Map<String, String>) -> Unit, s: String?) {
        // Values come from whatever the page pushed through processFormData during the script.
        val formData = formReaderInterface.formData()

        // Entries whose value is null or blank are dropped, so the cast to non-null values holds.
        callback.invoke(formData.keys
            .map { it to formData.get(it) }
            .filter{ it.second?.isNotBlank() ?: false }
            .toMap() as Map<String, String>)
    }

    fun readForms(callback: (Map<String, String>) -> Unit) {
        // Each form is sent as a name=value& string, e.g. "a=1&b=2&", one call per form on the
        // page. Names and values are URI-encoded, so an & or = typed in a field stays in its value.
        var jsFunction: String = """            function parseForm(form){
              var values='';
              for (var i=0; i<form.elements.length; i++) {
                values+=encodeURIComponent(form.elements[i].name)+'='+encodeURIComponent(form.elements[i].value)+'&'
              } 
              window.$FORM_READER_JS_INTERFACE.processFormData(values);
            }
                
            (function() { 
              for (var i=0 ; i< document.forms.length ; i++){
                parseForm(document.forms[i]);
              };
            })()"""
        // The script's own result is not used; fields are read from the bridge once the script has
        // run.
        evaluateJavascript(jsFunction) {
            handleFormData(callback, it)
        }
    }

    companion object {
        const val FORM_READER_JS_INTERFACE = "FORM_READER_JS_INTERFACE"
    }

    /**
     * Returning true lets the view take soft keyboard input for page fields.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

}
