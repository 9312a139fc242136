/*
 * Checks a Div tree through a Boolean visitor that validate starts. Every node type except Grid
 * falls to defaultVisit and passes. A grid passes only if its items can be packed row by row
 * without overlap or overflow, its wrap_content sides are not filled solely by match_parent items,
 * and the last row ends evenly.
 */
package com.yandex.div.core.view2

import arrays.ArrayUtils
import com.anythink.core.a.d_2
import com.yandex.div.internal.Assert
import com.yandex.div.internal.core.DivVisitor
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import com.yandex.div2.DivSize

import kotlin.math.max

open class DivValidator : DivVisitor<Boolean>() {
    open fun validate(div: Div, resolver: ExpressionResolver): Boolean = visit(div, resolver)

    override fun defaultVisit(data: Div, resolver: ExpressionResolver): Boolean {
        return true
    }

    // Places the items cell by cell and rejects overlapping spans, spans wider than the grid,
    // wrap_content sides filled only with match_parent items and columns of unequal height.
    override fun visit(data: Div.Grid, resolver: ExpressionResolver): Boolean {
        // Each entry holds how many more rows its column stays occupied; all start at 0 (free).
        val columnsMap = IntArray(data.value.columnCount.evaluate(resolver).toIntSafely())
        var matchParentColumns = 0
        var matchParentRows = 0
        data.value.items.forEach {
            // Takes the smallest remaining count. The first column holding it becomes the
            // placement column, and every column is lowered by that count. For example, [2,1]
            // becomes [1,0] with the item placed at column 1.
            val startColumn = ArrayUtils.minOrNull(columnsMap) ?: 0
            var currentColumn = ArrayUtils.indexOf(startColumn, columnsMap)
            columnsMap.forEachIndexed { i, column ->
                columnsMap[i] = max(0, column - startColumn)
            }
            val columnSpan = it.value().columnSpan?.evaluate(resolver)?.toIntSafely() ?: 1
            val rowSpan = it.value().rowSpan?.evaluate(resolver)?.toIntSafely() ?: 1
            currentColumn += columnSpan
            // A span running past the right edge fails, e.g. span 2 starting at column 1 of 2.
            if (currentColumn > columnsMap.size) return false
            for (i in currentColumn - columnSpan until currentColumn) {
                // Any still-occupied cell inside the span fails the grid.
                if (columnsMap[i] > 0) return false
                else columnsMap[i] = rowSpan
            }
            if (it.value().width is DivSize.MatchParent) matchParentColumns++
            if (it.value().height is DivSize.MatchParent) matchParentRows++
        }
        // With no items both counts equal 0, so an empty wrap_content grid also fails here.
        if (data.value.width is DivSize.WrapContent && matchParentColumns == data.value.items.size) return false
        if (data.value.height is DivSize.WrapContent && matchParentRows == data.value.items.size) return false
        // For two columns with item A (rowSpan 2) and item B (rowSpan 1), the map ends as [2,1],
        // which is unequal, so the grid fails.
        return columnsMap.all { it == ArrayUtils.first(columnsMap) }
    }

    // Clamps values outside the Int range, reporting the overflow when assertions are enabled.
    private fun Long.toIntSafely(): Int {
        // An arithmetic shift by 31 leaves 0 for non-negative Int-range values and -1 for negative
        // ones. For 2^31 it gives 1, which clamps to Int.MAX_VALUE.
        val high = this shr 31
        return if (high != 0L && high != -1L) {
            if (Assert.isEnabled()) {
                d_2.g("Unable convert '", this, "' to Int")
            }
            if (this > 0L) Int.MAX_VALUE else Int.MIN_VALUE
        } else {
            toInt()
        }
    }
}
