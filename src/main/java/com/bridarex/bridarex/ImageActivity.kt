/*
 * Shows one of ten bundled asset images, picked at random, under an HTML caption taken from the
 * launching intent, and lets the user resize the caption with a seek bar. onCreate logs an entry
 * event, hides the action bar and system bars, loads the image with Glide and hands this activity
 * to the two share-button listeners. The static shareImageWithText reads this activity's image
 * view, caption view and analytics fields, so it needs an activity whose onCreate has run. It
 * draws the caption over a mutable copy of the shown bitmap, saves it as a JPEG in app-specific
 * storage and offers it through a FileProvider URI in a share chooser.
 */
package com.bridarex.bridarex

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.text.Layout
import android.text.TextPaint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import app.listeners.ImageActivityClickListener
import app.listeners.ShareTextClickListener

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random

@Suppress("DEPRECATION")
class ImageActivity : AppCompatActivity() {
    lateinit var imageView: ImageView
    lateinit var textView: TextView
    lateinit var botao_compartilhar_texto: Button
    lateinit var botao_compartilhar_imagem: Button

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle1 = Bundle()
        bundle1.putString("Kotlin_Imagem_Entrada", null)
        firebaseAnalytics.logEvent("Kotlin_Imagem_Entrada", bundle1)

        val actionBar = supportActionBar
        actionBar?.hide()

        // The two flags are distinct bits, so adding them equals OR-ing them.
        val uiOptions = (View.SYSTEM_UI_FLAG_FULLSCREEN +
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        window.decorView.systemUiVisibility = uiOptions

        imageView = findViewById(R.id.imageView)
        textView = findViewById(R.id.textView)
        botao_compartilhar_texto = findViewById(R.id.compartilhar_texto)
        botao_compartilhar_imagem = findViewById(R.id.compartilhar_imagem)
        val randomImageList = arrayOf(
            "image1_local.jpg", "image2_local.jpg", "image3_local.jpg",
            "image4_local.jpg", "image5_local.jpg", "image6_local.jpg",
            "image7_local.jpg", "image8_local.jpg", "image9_local.jpg",
            "image10_local.jpg"
        ).toList()

        // nextInt(size) returns 0 to 9 for the ten names, so every image can be picked, and the
        // asset prefix plus a name such as image3_local.jpg forms the URL Glide loads.
        val randomIndex = Random().nextInt(randomImageList.size)
        val selectedImage = "file:///android_asset/www/images/" + randomImageList[randomIndex]
        // MensagemDiaria fills this extra from the tapped link's custom_caption parameter, and it
        // is parsed as HTML, so tags such as <b> become styling.
        val caption = intent.getStringExtra("caption")

        Glide.with(this)
            .load(selectedImage)
            .into(imageView)

        // A link without custom_caption gives no caption extra: the caption is then empty.
        textView.text = Html.fromHtml(caption ?: "")

        // setTextSize(float) takes scaled pixels, so the caption starts at 24 sp, and the seek bar
        // then maps progress one to one, e.g. progress 30 gives 30 sp.
        textView.textSize = 24f // Tamanho inicial do texto

        val seekBar = findViewById<SeekBar>(R.id.seekBarTextSize)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                textView.textSize = progress.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Não é necessário implementar
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Não é necessário implementar
            }
        })

        // Configuração do ouvinte de cliques para o botão "Compartilhar Imagem"
        botao_compartilhar_imagem.setOnClickListener(ImageActivityClickListener(this))

        // Configuração do ouvinte de cliques para o botão "Compartilhar Texto"
        botao_compartilhar_texto.setOnClickListener(ShareTextClickListener(this))

    }
    companion object {
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.M)
        fun shareImageWithText(activity: ImageActivity) {
            val bundle1 = Bundle()
            bundle1.putString("Kotlin_Imagem_Imagem_Compartilhado", null)
            activity.firebaseAnalytics.logEvent("Kotlin_Imagem_Imagem_Compartilhado", bundle1)
            val drawable = activity.imageView.drawable
            val text = activity.textView.text

            // Before Glide has set an image the drawable is null, so the else branch shows an
            // error toast instead of sharing.
            if (drawable != null && text != null) {
                // Canvas can only draw into a mutable bitmap, and drawing on the copy leaves the
                // on-screen image unchanged.
                val bitmap = (drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, true)

                val canvas = Canvas(bitmap)
                val paint = Paint()
                paint.color = Color.BLACK
                paint.isAntiAlias = true
                paint.textAlign = Paint.Align.LEFT

                // Tamanho da fonte: 75% do tamanho do texto exibido
                val textSize = activity.textView.textSize
                // textSize reads back in pixels; dividing by scaledDensity gives sp, 0.75 scales
                // it, and the next step converts back, so the paint gets 75% of the on-screen
                // pixel size: 24 sp at scaledDensity 2 is 48 px, giving 18 sp and a 36 px paint.
                val desiredTextSize = 75 / 100f * (textSize / activity.resources.displayMetrics.scaledDensity)
                paint.textSize = desiredTextSize * activity.resources.displayMetrics.scaledDensity

                val x = canvas.width
                val y = canvas.height
                val textWidth = paint.descent() - paint.ascent()
                val textBorderWidth = 20 // Largura da área de borda do texto em pixels
                // The wrap width leaves a 20 px border on each side plus the view's horizontal
                // padding: a 1080 px wide bitmap with 16 px padding per side wraps at 1080 − 40 −
                // 32 = 1008 px.
                val maxTextWidth = bitmap.width - (textBorderWidth * 2) - activity.textView.paddingStart - activity.textView.paddingEnd

                val textPaint = TextPaint(paint)

                // The whole caption is wrapped at that width with each line centered; with no
                // ellipsizing and no line limit, nothing is truncated even if it is taller than
                // the image.
                val textLayout = android.text.StaticLayout.Builder.obtain(
                    text, 0, text.length, textPaint, maxTextWidth
                )
                    .setLineSpacing(0f, 1f)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setIncludePad(false)
                    .setEllipsize(null)
                    .setMaxLines(Int.MAX_VALUE)
                    .build()

                val xOffset = textBorderWidth + activity.textView.paddingStart.toFloat()
                // A 1000 px tall bitmap with a 300 px tall layout starts drawing at y = 350.
                val yOffset = (bitmap.height - textLayout.height) / 2f // Centraliza o texto verticalmente

                canvas.translate(xOffset, yOffset)
                textLayout.draw(canvas)

                // Each share overwrites the same image_with_text.jpg in this app-specific pictures
                // folder.
                val imagesFolder = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images")
                val shareImageUri: Uri

                // Se a imagem não puder ser salva, um arquivo vazio é usado
                val imagePath: File = run {
                    if (imagesFolder.exists() || imagesFolder.mkdirs()) {
                        val file = File(imagesFolder, "image_with_text.jpg")
                        try {
                            FileOutputStream(file).use { fos ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                                fos.flush()
                            }
                            return@run file
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    File("")
                }

                try {
                    // The authority must match a FileProvider declared for this app and the file
                    // must lie under one of its configured paths; otherwise getUriForFile throws
                    // IllegalArgumentException, which the catch below turns into a failure toast.
                    shareImageUri = FileProvider.getUriForFile(
                        activity,
                        "com.bridarex.bridarex.fileprovider",
                        imagePath
                    )

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri)
                    shareIntent.type = "image/jpeg"
                    // The read grant lets the receiving app open the content URI without access to
                    // this app's storage.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val chooserIntent = Intent.createChooser(shareIntent, "Compartilhar imagem")

                    // Verifique se há um aplicativo capaz de lidar com a intent de compartilhamento
                    if (shareIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(chooserIntent)
                    } else {
                        Toast.makeText(activity, "Nenhum aplicativo disponível para compartilhamento", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: IllegalArgumentException) {
                    Toast.makeText(activity, "Falha ao compartilhar a imagem. Por favor, tente novamente.", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity, "Erro ao carregar a imagem ou o texto", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
