/*
 * Runs a two-step face check on the front camera's preview frames and takes a JPEG once both steps
 * pass. The SurfaceView callback opens and releases the legacy Camera. Each preview frame goes
 * through analyze into the ML Kit detector, and currentStep only moves on when exactly one face is
 * seen and the current step's detect returns true. The processing flag keeps one frame at a time
 * with the detector, and capturing stops analysis once takePicture starts. The steps, currentStep
 * and the binding are shared by the camera callbacks and the UI, so code that runs late checks
 * _binding first.
 */
package com.brarovia.genie_again.fragments

import admin.com.genie_dating_app.databinding.FragmentLiveCameraBinding
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.core.DetectionItem
import com.brarovia.genie_again.core.FacingDetectionItem
import com.brarovia.genie_again.core.MouthOpenDetectionItem
import com.brarovia.genie_again.core.SmileDetectionItem
import com.brarovia.genie_again.interfaces.UpdateImage
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.io.File
import kotlin.random.Random

/**
 * Live selfie for "verify yourself": the user first faces the front camera, then passes one
 * randomly chosen check (blink twice, or open the mouth). A photo is then taken and handed to the
 * screen underneath through UpdateImage, and this screen closes. The camera permission was
 * granted before this screen is added.
 */
@Suppress("DEPRECATION")
class LiveCameraFragment : Fragment() {
    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentLiveCameraBinding? = null
    private val binding get() = _binding!!

    /**
     * Created in onViewCreated and closed in onDestroyView, so it is only valid while the view
     * exists.
     */
    private lateinit var detector: FaceDetector
    /**
     * Null when there is no front camera, when opening failed, or after releaseCamera.
     */
    private var camera: Camera? = null
    /**
     * Sensor orientation in degrees, handed to InputImage. For example, a sensor at 270 gives
     * frames rotated by 270, and a display orientation of (360 - 270) % 360 = 90.
     */
    private var rotation = 0
    /**
     * Always holds two items after onViewCreated: the facing check first, then one of the two
     * randomly chosen checks.
     */
    private val steps = ArrayList<DetectionItem>()
    /**
     * Index into steps; it reaches steps.size once every step has passed, and from then on frames
     * no longer advance anything.
     */
    private var currentStep = 0
    /**
     * True while one frame is with the detector; frames that arrive meanwhile are dropped instead
     * of queued.
     */
    private var processing = false
    /**
     * Set when the photo starts and never cleared, because the screen closes after the photo.
     */
    private var capturing = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Landmark mode is required for FaceUtils.isMouthOpened, which returns false whenever a
        // landmark is missing.
        detector = FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .build()
        )
        steps.add(FacingDetectionItem())
        // The random choice decides both the second step and which instruction block (llOptionOne
        // or llOptionTwo) is visible.
        val blink = Random.nextBoolean()
        steps.add(if (blink) SmileDetectionItem() else MouthOpenDetectionItem())
        binding.llOptionOne.visibility = if (blink) View.VISIBLE else View.GONE
        binding.llOptionTwo.visibility = if (blink) View.GONE else View.VISIBLE
        // Only the first step is prepared here; each later step is prepared in analyze when it
        // becomes current.
        steps[0].prepare()
        showStep()

        // Leaving with the back button closes the screen without a photo and without calling
        // UpdateImage.
        binding.imgBack.setSafeClickListener { close() }

        // The camera waits for this surface, opening in surfaceCreated, so no frames arrive before
        // a display target exists.
        val surface = SurfaceView(requireContext())
        binding.cameraPreview.addView(
            surface,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                openCamera(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            // The camera is released as soon as the surface goes away, for example when the app is
            // sent to the background.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                releaseCamera()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A second release here is harmless, because releaseCamera sets camera to null and the
        // later calls go through null-safe access.
        releaseCamera()
        detector.close()
        _binding = null
    }

    private fun showStep() {
        // Detector callbacks can arrive after onDestroyView, so this returns without touching
        // views once the binding is gone.
        val binding = _binding ?: return
        binding.img1Dot.isSelected = currentStep > 0
        binding.img2Dot.isSelected = currentStep > 1
        binding.guide.text = when {
            currentStep == 0 -> "Look straight at the camera"
            steps[1] is SmileDetectionItem -> "Blink twice"
            else -> "Open your mouth"
        }
    }

    private fun openCamera(holder: SurfaceHolder) {
        val info = Camera.CameraInfo()
        var frontId = -1
        // Takes the first camera that reports front facing; info keeps that camera's data for the
        // orientation below.
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontId = i
                break
            }
        }
        // With no front camera the preview stays empty and no frame is ever analyzed.
        if (frontId == -1) return
        // Camera.open and the preview setup can throw, for example when another app holds the
        // camera; any failure releases whatever was opened.
        try {
            val cam = Camera.open(frontId)
            camera = cam
            // Portrait screen: frames come rotated by the sensor orientation; the front preview
            // is mirrored, so the display rotation is the opposite.
            rotation = info.orientation
            cam.setDisplayOrientation((360 - info.orientation) % 360)
            cam.setPreviewDisplay(holder)
            // Every preview frame goes to analyze, which drops frames while the detector is still
            // busy.
            cam.setPreviewCallback { data, c -> analyze(data, c) }
            cam.startPreview()
            camera = cam
        } catch (e: Exception) {
            releaseCamera()
        }
    }

    private fun releaseCamera() {
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    /**
     * A frame is skipped while another is being processed, after capture has started, or after the
     * view is gone.
     */
    private fun analyze(data: ByteArray, cam: Camera) {
        if (processing || capturing || _binding == null) return
        processing = true
        val size = cam.parameters.previewSize
        // The legacy Camera preview delivers NV21 by default, and the frame size comes from the
        // current preview parameters.
        val input = InputImage.fromByteArray(data, size.width, size.height, rotation, InputImage.IMAGE_FORMAT_NV21)
        // The complete listener clears processing on success and on failure alike, so a failed
        // detection does not block later frames.
        detector.process(input)
            .addOnSuccessListener { faces ->
                // Exactly one face must be in view.
                if (faces.size == 1 && !capturing && currentStep < steps.size) {
                    // A passing frame moves on by one step. After the last step currentStep equals
                    // steps.size, and the photo is taken.
                    if (steps[currentStep].detect(faces[0])) {
                        currentStep++
                        if (currentStep < steps.size) steps[currentStep].prepare()
                        showStep()
                        if (currentStep == steps.size) takePicture()
                    }
                }
            }
            .addOnCompleteListener { processing = false }
    }

    /**
     * Without an open camera this returns before capturing is set; frames are then still ignored
     * because currentStep is past the last step.
     */
    private fun takePicture() {
        val cam = camera ?: return
        capturing = true
        // Clearing the preview callback stops analysis frames while the picture is taken.
        cam.setPreviewCallback(null)
        // The JPEG callback writes the bytes to a new timestamped file in the cache directory.
        cam.takePicture(null, null) { bytes, _ ->
            val file = File(requireContext().cacheDir, "selfie_" + System.currentTimeMillis() + ".jpg")
            file.writeBytes(bytes)
            // The receiver is the first fragment of the activity that implements UpdateImage. If
            // there is none, the file is still written but nobody is told.
            val host = activity?.supportFragmentManager?.fragments?.firstOrNull { it is UpdateImage }
            close()
            (host as UpdateImage?)?.updateImage(file)
        }
    }

    private fun close() {
        // Removal uses commitAllowingStateLoss, so it does not throw when the activity state is
        // already saved; removal then runs onDestroyView, which frees the camera and the detector.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }
}
