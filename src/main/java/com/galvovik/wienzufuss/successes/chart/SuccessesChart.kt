/*
 * Draws a bar chart of up to seven named integer values as a custom View, right-aligned in an
 * eight-column grid whose leftmost column holds reference-line captions and a title. Assigning
 * values finds the highest and lowest value, derives scaleMax with 10% headroom and asks for a
 * redraw. onDraw then lays out rows from the bottom up (value text, name text, axis, bars) and
 * scales each bar and reference line against scaleMax. Separate paint sets draw the highest value
 * green and the lowest red, and adding to lines does not itself request a redraw.
 */
package com.galvovik.wienzufuss.successes.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.galvovik.wienzufuss.R

import java.text.NumberFormat
import java.util.Locale

class SuccessesChart(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    /**
     * A horizontal reference line: value uses the same scale as the bars, and color is a color
     * resource id that onDraw resolves.
     */
    data class Line(val value : Int, val text : String, val color : Int = R.color.textBlack)

    /**
     * Row positions, recomputed from the view height on every onDraw.
     */
    private var textHeight: Float = 0F
    private var valueLabelY : Float = 0F
    private var nameLabelY : Float = 0F
    private var axisY : Float = 0F
    private var barBottom: Float = 0F

    /**
     * Loaded during construction, because the label paints below read regularFont; the !! throws
     * if getFont returns null.
     */
    private val regularFontLazy = lazy {
        ResourcesCompat.getFont(context, R.font.neo_sans_pro_regular)!!
    }
    private val regularFont by regularFontLazy

    private val boldFontLazy = lazy {
        ResourcesCompat.getFont(context, R.font.frutiger_next_pro_bold)!!
    }
    private val boldFont by boldFontLazy

    var values : Map<String, Int> = mapOf()
        set(value) {
            // Reset first so the comparison below always adopts the new headroom value, even when
            // it is lower than the previous one, as long as the values are non-negative.
            scaleMax = 0

            var maxPair: Map.Entry<String, Int>? = null
            value.forEach { item ->
                if (maxPair == null || maxPair!!.value < item.value) {
                    maxPair = item
                }
            }

            // An empty map leaves both extremes at 0.
            maxValue = maxPair?.value ?: 0

            var minPair: Map.Entry<String, Int>? = null
            value.forEach { item ->
                if (minPair == null || minPair!!.value > item.value) {
                    minPair = item
                }
            }

            minValue = minPair?.value ?: 0

            // Leave 10% headroom above the highest bar
            val scaledMax = maxValue + (maxValue * 0.1).toInt()
            // The headroom is integer: a max of 95 gives 95 + 9 = 104, while a max of 5 gives 5 +
            // 0 = 5, so small maxima get no headroom.
            if (scaleMax <= scaledMax)
                scaleMax = scaledMax

            field = value
            invalidate()
        }

    /**
     * Public, so a caller can set its own top of scale, but only after assigning values, because
     * the values setter overwrites it.
     */
    var scaleMax = 0

    // Extra space between elements
    private val padding : Float = 8f * resources.displayMetrics.density
    // Column width
    private var columnWidth : Int = width / 8
    /**
     * Each bar is drawn 2 × cornerRadius wide, so its ends are fully rounded.
     */
    private val cornerRadius = 6f * context.resources.displayMetrics.density

    /**
     * Read on every draw, but changing the list does not call invalidate.
     */
    val lines = ArrayList<Line>()

    private val maxBarPaint = createBarPaint(ContextCompat.getColor(context, R.color.wzf_tertiary_green))
    private val minBarPaint = createBarPaint(ContextCompat.getColor(context, R.color.wzf_tertiary_red_dark))
    private fun createBarPaint(color : Int) : Paint {
        return Paint().apply {
            this.color = color
            strokeWidth = 12f * context.resources.displayMetrics.density
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val barPaint = createBarPaint(ContextCompat.getColor(context, R.color.wzf_primary))

    private val maxValuePaint = createBoldLabelPaint(ContextCompat.getColor(context, R.color.wzf_tertiary_green))
    private val minValuePaint = createBoldLabelPaint(ContextCompat.getColor(context, R.color.wzf_tertiary_red_dark))
    private val valuePaint = createBoldLabelPaint(ContextCompat.getColor(context, R.color.textBlack))

    private val maxLabelPaint = createLabelPaint(ContextCompat.getColor(context, R.color.wzf_tertiary_green))
    private val minLabelPaint = createLabelPaint(ContextCompat.getColor(context, R.color.wzf_tertiary_red_dark))
    private val labelPaint = createLabelPaint(ContextCompat.getColor(context, R.color.textBlack))

    /**
     * Centered alignment makes the text sit centered on a bar's x.
     */
    private fun createLabelPaint(color : Int) : TextPaint {
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.textAlign = Paint.Align.CENTER
            this.typeface = regularFont
            this.textSize = 10 * resources.displayMetrics.scaledDensity
            this.style = Paint.Style.FILL
            this.isAntiAlias = true
        }
    }

    private fun createBoldLabelPaint(color: Int) : TextPaint {
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.textAlign = Paint.Align.CENTER
            this.typeface = boldFont
            this.textSize = 10 * resources.displayMetrics.scaledDensity
            this.style = Paint.Style.FILL
            this.isAntiAlias = true
        }
    }

    /**
     * Left-aligned with the default color; its text metrics also set the row spacing in onDraw.
     */
    private val titlePaint = TextPaint().apply {
        this.typeface = regularFont
        this.textSize = 10 * resources.displayMetrics.scaledDensity
        this.style = Paint.Style.FILL
        this.isAntiAlias = true
    }

    private val axisPaint = Paint().apply {
        this.color = ContextCompat.getColor(context, R.color.textLight)
        this.style = Paint.Style.STROKE
        this.strokeWidth = 1 * context.resources.displayMetrics.density
    }

    private var minValue = 0
    private var maxValue = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width

        // The view's width is still 0 at construction, so the column width is taken here once the
        // view is laid out; column 0 is left for the captions.
        columnWidth = w / 8

        // Without values nothing is drawn, not even the axis or the reference lines.
        if (values.isEmpty())
            return

        textHeight = titlePaint.descent() - titlePaint.ascent()

        // The rows stack upward from the bottom: with height 400, padding 16 (density 2) and
        // textHeight 30, valueLabelY is 374, nameLabelY 328, axisY 282 and barBottom 266.
        valueLabelY = height - 10f - padding
        nameLabelY = valueLabelY - textHeight - padding
        axisY = nameLabelY - textHeight - padding

        barBottom = axisY - padding
        for (line in lines)
        {
            // barBottom..0 maps to 0..scaleMax, so a line at scaleMax touches the top edge of the
            // view.
            val y = barBottom - (barBottom / scaleMax) * line.value

            // Built on each draw because every line carries its own color.
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(context, line.color)
                typeface = regularFont
                textSize = 10 * resources.displayMetrics.scaledDensity
                style = Paint.Style.FILL
                isAntiAlias = true
            }.also {
                // The caption sits at the left edge, just above its dashed line.
                canvas.drawText(line.text, 0f, y - padding / 2, it)
            }

            Paint().apply {
                this.color = ContextCompat.getColor(context, line.color)
                this.style = Paint.Style.STROKE
                this.strokeWidth = 1 * context.resources.displayMetrics.density
                // Dashes of 10 px with gaps of 20 px.
                this.pathEffect = DashPathEffect(floatArrayOf(10f, 20f), 0f)
            }.also {
                canvas.drawLine(0f, y, w.toFloat(), y, it)
            }
        }

        canvas.drawLine(0f, axisY, w.toFloat(), axisY, axisPaint)
        canvas.drawText(resources.getString(R.string.people), 0f, valueLabelY, titlePaint)

        // Some bars
        val bottom = barBottom

        // Only the first seven entries in the map's iteration order are drawn. Reversing them and
        // counting columns down from 7 right-aligns the bars while keeping map order left to
        // right: with three entries, the first lands in column 5 and the last in column 7.
        values.toList().take(7).reversed().forEachIndexed { i, p ->
            val (name, value) = p

            val columnDelta = columnWidth / 2f

            // Gives the center of column 7 - i: with a width of 800 (columns of 100), i = 0 gives
            // x = 750.
            val x = (7 - i) * columnWidth + columnDelta

            // Draw column value
            val selectedPaint = when (value)
            {
                // Zero is matched first, so a zero never gets a highlight color even when it is
                // the max or min; when all values are equal, max is matched before min.
                0 -> valuePaint
                maxValue -> maxValuePaint
                minValue -> minValuePaint
                else -> valuePaint
            }

            val valueText = try {
                val million = 1_000_000
                // Values above one million are shown as a decimal count of millions through the
                // success_millions format string. Other values use German digit grouping, so 12345
                // shows as 12.345, and a formatting exception leaves the text empty.
                if (value > million) {
                    String.format(Locale.GERMAN, context.getString(R.string.success_millions), value.toDouble() / million)
                } else {
                    NumberFormat.getIntegerInstance(Locale.GERMAN).format(value)
                }
            } catch (e: Exception) {
                ""
            }
            canvas.drawText(valueText, x, valueLabelY, selectedPaint)

            val lblPaint = when (value)
            {
                0 -> labelPaint
                maxValue -> maxLabelPaint
                minValue -> minLabelPaint
                else -> labelPaint
            }

            // Draw column label
            canvas.drawText(name, x, nameLabelY, lblPaint)

            // Now draw bar
            var barY = bottom - (bottom / scaleMax) * value
            // Positive values that would be shorter than 2 px are raised to 2 px so they stay
            // visible; a zero value gets no height.
            if (bottom - barY < 2 && value > 0)
                barY = bottom - 2  // Minimal height for not just drawn points

            val paint = when (value)
            {
                0 -> barPaint
                maxValue -> maxBarPaint
                minValue -> minBarPaint
                else -> barPaint
            }

            // Draw rect
            canvas.drawRoundRect(x - cornerRadius, barY,
                x + cornerRadius, bottom, cornerRadius, cornerRadius, paint)
        }
    }
}
