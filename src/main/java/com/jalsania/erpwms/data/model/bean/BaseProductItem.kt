/*
 * Gives product item types an empty, open base that is Serializable.
 */
package com.jalsania.erpwms.data.model.bean

import java.io.Serializable

/**
 * Open so that subclasses inherit Serializable.
 */
open class BaseProductItem : Serializable
