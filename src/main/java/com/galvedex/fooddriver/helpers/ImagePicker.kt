package com.galvedex.fooddriver.helpers

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.galvedex.fooddriver.R
import java.io.File

/**
 * Picks one image, from the gallery or a new camera photo, through other apps' activities. The
 * owning activity forwards its onActivityResult here; the picked image arrives as a file in the
 * cache folder.
 */
class ImagePicker(private var activity: Activity?) {

    interface OnImagePickedListener {
        fun onImagePicked(imageFile: File)
    }

    private var listener: OnImagePickedListener? = null
    private var cameraFile: File? = null

    fun setOnImagePickedListener(listener: OnImagePickedListener) {
        this.listener = listener
    }

    /**
     * A chooser of the gallery apps, with the camera offered beside them. The camera writes to a
     * new cache file shared through the app's FileProvider.
     */
    fun show() {
        val activity = activity ?: return
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        val file = File(File(activity.cacheDir, "images").apply { mkdirs() }, "camera_${System.currentTimeMillis()}.jpg")
        cameraFile = file
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val chooser = Intent.createChooser(galleryIntent, activity.getString(R.string.image_picker_label_title))
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(cameraIntent))
        activity.startActivityForResult(chooser, REQUEST_PICK_IMAGE)
    }

    /**
     * A gallery answer carries the image's uri, which is copied to a cache file; a camera answer
     * carries none, and the photo is in the file the camera was given. Other request codes and
     * cancels are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = activity ?: return
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK) return
        val uri = data?.data
        val file = if (uri != null) {
            val copy = File(File(activity.cacheDir, "images").apply { mkdirs() }, "picked_${System.currentTimeMillis()}")
            activity.contentResolver.openInputStream(uri)?.use { input ->
                copy.outputStream().use { input.copyTo(it) }
            } ?: return
            copy
        } else {
            cameraFile?.takeIf { it.length() > 0 } ?: return
        }
        listener?.onImagePicked(file)
    }

    /** Drops the activity and the listener; the picker does nothing afterwards. */
    fun release() {
        activity = null
        listener = null
    }

    companion object {
        private const val REQUEST_PICK_IMAGE = 1201
    }
}
