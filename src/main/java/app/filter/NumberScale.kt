/*
 * Turns a ValueFilter (equal, less than, greater than or between, in years or square metres) into
 * display text, a NumberScaleDto or a numeric range, and builds one from a stored
 * NumberScaleEntity. formatScale and describe produce the same strings from the same resource ids.
 * formatScale reads them through Compose inside a composable, and describe reads them through an
 * Android Context outside one. toModel turns an entity into a filter, and toDto turns a filter
 * into a DTO.
 */
package app.filter

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.numberscale.ComparisonOperator
import app.numberscale.NumberScaleEntity
import fr.melrovik.melrovikApi.frontOffice.models.ENumberScaleType
import fr.melrovik.melrovikApi.frontOffice.models.NumberScaleDto
import fr.melrovik.app.R

/**
 * Numbers are truncated with toInt before display, so 12.9 shows as "12". An Equal filter with no
 * value yields an empty string.
 */
@Composable
fun ValueFilter.formatScale():String {
    return when(this){
        is ValueFilter.Equal -> this.value?.toInt()?.toString()?:""
        is ValueFilter.LessThan -> when(this.unit){
            // The count that selects the plural form and the format argument are the same
            // truncated value, so 5.7 picks the quantity for 5 and prints 5. A null value returns
            // "" before any lookup.
            ScaleUnit.Year -> pluralStringResource(R.plurals.less_than_scale_year, this.value?.toInt()?:return "", this.value.toInt())
            // The square-metre suffix comes from its own string resource and is appended directly
            // after the number before it goes into the sentence.
            ScaleUnit.SquareMeter -> stringResource(R.string.less_than_scale_square_meter, "${this.value?.toInt()}${stringResource(R.string.sqm)}")
        }
        is ValueFilter.GreaterThan -> when(this.unit){
            ScaleUnit.Year -> pluralStringResource(R.plurals.great_than_scale_year, this.value?.toInt()?:return "", this.value.toInt())
            ScaleUnit.SquareMeter -> stringResource(R.string.great_than_scale_square_meter, "${this.value?.toInt()}${stringResource(R.string.sqm)}")
        }
        is ValueFilter.Between -> when(this.unit){
            // For a year range the plural form follows max, while the format arguments are min
            // then max. For example, min 2.0 and max 10.9 give quantity 10 and arguments 2, 10. If
            // either bound is null, the result is "".
            ScaleUnit.Year -> pluralStringResource(R.plurals.between_scale_year, this.max?.toInt()?:return "", this.min?.toInt()?:return "", this.max.toInt())
            ScaleUnit.SquareMeter -> stringResource(R.string.between_scale_square_meter, "${this.min?.toInt()}",
                "${this.max?.toInt()}${stringResource(R.string.sqm)}"
            )
        }
    }
}

/**
 * Between carries its bounds in the last two positions and null in the value slot. The
 * single-value types put their value there and leave both bounds null, so argument order must
 * match NumberScaleDto's constructor.
 */
fun ValueFilter.toDto() : NumberScaleDto {
    return when(this){
        is ValueFilter.Between -> NumberScaleDto(ENumberScaleType.Between, null, this.min, this.max)
        is ValueFilter.Equal -> NumberScaleDto(ENumberScaleType.Equal, this.value, null, null)
        is ValueFilter.GreaterThan -> NumberScaleDto(ENumberScaleType.GreaterThan, this.value, null, null)
        is ValueFilter.LessThan -> NumberScaleDto(ENumberScaleType.LessThan, this.value, null, null)
    }
}

fun NumberScaleEntity.toModel() : ValueFilter{
    // The entity uses its own ScaleUnit from app.numberscale, which maps one to one onto this
    // package's enum.
    val unit = when(this.unit){
        app.numberscale.ScaleUnit.Year -> ScaleUnit.Year
        app.numberscale.ScaleUnit.SquareMeter -> ScaleUnit.SquareMeter
    }
    return when(this.type){
        ComparisonOperator.Equal -> ValueFilter.Equal(this.value, unit)
        ComparisonOperator.LessThan -> ValueFilter.LessThan(this.value, unit)
        ComparisonOperator.GreaterThan -> ValueFilter.GreaterThan(this.value, unit)
        // Only Between reads betweenMin and betweenMax; the other operators read value alone.
        ComparisonOperator.Between -> ValueFilter.Between(this.betweenMin, this.betweenMax, unit)
    }
}

/**
 * Open-ended filters use plus or minus Double.MAX_VALUE as the missing bound, so LessThan 50.0
 * becomes -MAX_VALUE..50.0 and Equal 3.0 becomes 3.0..3.0. A null value makes the let yield null
 * for the whole result.
 */
fun ValueFilter.toRange() : ClosedRange<Double>?{
     return when(this){
        is ValueFilter.Equal -> value?.let {
            return it..it
        }
        is ValueFilter.LessThan -> value?.let {
            return -Double.MAX_VALUE..it
        }
        is ValueFilter.GreaterThan -> value?.let {
            return it..Double.MAX_VALUE
        }
        is ValueFilter.Between -> {
            // Either missing bound gives null rather than a half-open range.
            min ?: return null
            max ?: return null
            min..max
        }
    }
}

/**
 * Mirrors formatScale outside composition, reading the same string and plural resources through
 * the given Context.
 */
fun ValueFilter.describe(context: Context) : String {
    return when(this){
        is ValueFilter.Equal -> this.value?.toInt()?.toString()?:""
        is ValueFilter.LessThan -> when(this.unit){
            ScaleUnit.Year -> context.resources.getQuantityString(R.plurals.less_than_scale_year, this.value?.toInt()?:return "",this.value.toInt())
            ScaleUnit.SquareMeter -> {
                val sqm = context.getString(R.string.sqm)
                context.getString(R.string.less_than_scale_square_meter, "${this.value?.toInt()}$sqm")
            }
        }
        is ValueFilter.GreaterThan -> when(this.unit){
            ScaleUnit.Year ->  context.resources.getQuantityString(R.plurals.great_than_scale_year,this.value?.toInt()?:return "",this.value?.toInt())
            ScaleUnit.SquareMeter -> {
                val sqm = context.getString(R.string.sqm)
                context.getString(R.string.great_than_scale_square_meter, "${this.value?.toInt()}$sqm")
            }
        }
        is ValueFilter.Between -> when(this.unit){
            // Uses the same argument layout as formatScale: the quantity comes from max, then min
            // and max are the format arguments.
            ScaleUnit.Year -> context.resources.getQuantityString(R.plurals.between_scale_year,
                this.max?.toInt() ?: return "",
                this.min?.toInt() ?: return "",
                this.max.toInt())
            ScaleUnit.SquareMeter ->
                context.getString(R.string.between_scale_square_meter, "${this.min?.toInt()}",
                "${this.max?.toInt()}${context.getString(R.string.sqm)}")
        }
    }
}
