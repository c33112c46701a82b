/*
 * Keeps one camera2 camera id and uses it to control the torch. Construction picks the first
 * front-facing camera, toggleCamera moves the selection to a camera facing the other way, and
 * switchFlash turns that camera's torch on or off. The id is the only shared state. If no front
 * camera exists or the camera list can't be read, the id stays null until toggleCamera finds a
 * camera, and switchFlash does nothing in the meantime.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build

class CameraHelper(private val context: Context) {
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private var currentCameraId: String? = null

    init {
        // 默认打开前置摄像头
        try {
            val cameraIds = cameraManager.cameraIdList
            for (id in cameraIds) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                // External or unknown-facing cameras are skipped, so a device with only back
                // cameras leaves the id null after construction.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    currentCameraId = id
                    break
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    // 切换摄像头
    fun toggleCamera() {
        try {
            val cameraIds = cameraManager.cameraIdList
            // Keeps the first camera in the list whose facing differs from the current one.
            val currentFacing = currentCameraId?.let {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING)
            }
            // With no current id, currentFacing is null, so whichever front or back camera comes
            // first in the list is taken.
            for (id in cameraIds) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)

                if (facing != null) {
                    if (facing == CameraCharacteristics.LENS_FACING_FRONT && currentFacing != CameraCharacteristics.LENS_FACING_FRONT) {
                        currentCameraId = id
                        break
                    } else if (facing == CameraCharacteristics.LENS_FACING_BACK && currentFacing != CameraCharacteristics.LENS_FACING_BACK) {
                        currentCameraId = id
                        break
                    }
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    // 切换闪光灯
    fun  switchFlash(turnOn: Boolean) {
        try {
            val cameraId = currentCameraId
            // setTorchMode exists only from API 23 (M), so older devices skip the call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && cameraId != null) {
                // Does nothing when no camera is selected.
                cameraManager.setTorchMode(cameraId, turnOn)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }


}
