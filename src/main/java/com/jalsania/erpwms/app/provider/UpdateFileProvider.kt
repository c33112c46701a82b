/*
 * Subclass of the AndroidX FileProvider that adds no behavior of its own.
 */
package com.jalsania.erpwms.app.provider

import androidx.core.content.FileProvider

class UpdateFileProvider: FileProvider() {
}
