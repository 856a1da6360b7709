/*
 * Converts an ObveLiaDeclaration into the ordered title and description rows of a quote summary.
 * Each private builder reads one nullable field of the declaration and returns null when that
 * field is unset, so buildRows leaves that row out. Titles and answers come from string resources
 * read through the given Context. Only buildRows is public, and it fixes the order in which the
 * rows appear.
 */
package floor.summary

import android.content.Context
import app.filter.describe
import app.housing.declaration.ObveLiaDeclaration
import app.quote.rentingtype.HostType
import app.resume2.QResumeLine as ResumeLine
import app.roomtype.RoomType
import floor.state.FloorLevel
import furniture.FurnishedOption
import housing.type.HousingType
import hq.usage.HqType
import fr.melrovik.app.R

/**
 * Builds the summary rows of a housing quote declaration
 */
internal object SummaryRowBuilder {

    /**
     * Yes or No from acquisitionType.isOwner; there is no row when acquisitionType is null.
     */
    private fun buildFlagRow(context: Context, declaration: ObveLiaDeclaration): ResumeLine? {
        return declaration.acquisitionType?.let { acquisitionType ->
            val answer = when (acquisitionType.isOwner) {
                true -> context.getString(R.string.yes)
                false -> context.getString(R.string.no)
            }
            ResumeLine(title = context.getString(R.string.tnt_td_owner), description = answer)
        }
    }

    /**
     * The title comes from a plural resource keyed by claims.totalAmount, so its wording follows
     * the count: 1 selects the form for one and 3 the form for other counts. The description is
     * that same number as text.
     */
    private fun buildQuantityRow(context: Context, declaration: ObveLiaDeclaration) : ResumeLine? {
        return declaration.claims?.let { claim ->
            ResumeLine(
                title = context.resources.getQuantityString(
                    R.plurals.hq_td_how_many_claims,
                    claim.totalAmount
                ),
                description = claim.totalAmount.toString(),
            )
        }
    }

    /**
     * Row for constructionDate, whose text comes from the describe extension called with the
     * Context.
     */
    private fun buildAmountRow(context: Context, declaration: ObveLiaDeclaration): ResumeLine? {
        return declaration.constructionDate?.let {
            val description = it.describe(context)
            ResumeLine(title = context.getString(R.string.cn_fl_hv_cd), description = description)
        }
    }

    /**
     * The when is an expression with no else, so it must list every FloorLevel; adding a level
     * means adding its label here.
     */
    private fun buildFloorRow(context: Context, declaration: ObveLiaDeclaration): ResumeLine? {
        return declaration.floor?.let { floor ->
            val description = when (floor) {
                FloorLevel.GroundFloor -> context.getString(R.string.cn_fl_hq_fl_ground)
                FloorLevel.MiddleFloor -> context.getString(R.string.cn_fl_hq_fl_middle)
                FloorLevel.TopFloor -> context.getString(R.string.cn_fl_hq_fl_last)
            }
            ResumeLine(title = context.getString(R.string.hq_td_floor), description = description)
        }
    }

    /**
     * Maps the two FurnishedOption values to their labels; a null furniture field gives no row.
     */
    private fun buildFurnishingRow(
        context: Context,
        declaration: ObveLiaDeclaration
    ): ResumeLine? {
        return declaration.furniture?.let { furniture ->
            val description = when (furniture) {
                FurnishedOption.Furnished -> context.getString(R.string.hq_fl_furnished)
                FurnishedOption.Unfurnished -> context.getString(R.string.hq_fl_unfurnished)
            }
            ResumeLine(
                title = context.getString(R.string.hq_td_furniture),
                description = description
            )
        }
    }

    /**
     * Row for largeRooms, shown as its toString text, for example 2 becomes "2".
     */
    private fun buildCountRow(context: Context, declaration: ObveLiaDeclaration): ResumeLine? {
        return declaration.largeRooms?.let {
            ResumeLine(
                title = context.getString(R.string.hq_td_large_rooms),
                description = it.toString()
            )
        }
    }

    /**
     * Row for the location, showing only its city; a null location gives no row.
     */
    private fun buildTextRow(context: Context, declaration: ObveLiaDeclaration): ResumeLine? {
        return declaration.location?.let {
            ResumeLine(
                title = context.getString(R.string.capture_aadres_locatie_rij_link),
                description = it.city
            )
        }
    }

    /**
     * Row for lorladexSize, whose text comes from describe called with the Context.
     */
    private fun buildDepositRow(
        context: Context,
        declaration: ObveLiaDeclaration
    ): ResumeLine? {
        return declaration.lorladexSize?.let {
            val description = it.describe(context)
            ResumeLine(
                title = context.getString(R.string.hq_td_lorladex),
                description = description
            )
        }
    }

    /**
     * Row for rooms, shown through toString; a null rooms field gives no row.
     */
    private fun buildSizeRow(context: Context, declaration: ObveLiaDeclaration): ResumeLine? {
        return declaration.rooms?.let {
            ResumeLine(
                title = context.getString(R.string.rn_fl_rm),
                description = it.toString()
            )
        }
    }

    /**
     * Maps studentRentingType, University or WithAHost, to its label.
     */
    private fun buildProviderRow(
        context: Context,
        declaration: ObveLiaDeclaration
    ): ResumeLine? {
        return declaration.studentRentingType?.let {
            val description = when (it) {
                HostType.University -> context.getString(R.string.cn_iv_cq_provider_university)
                HostType.WithAHost -> context.getString(R.string.cn_iv_cq_provider_host)
            }
            ResumeLine(
                title = context.getString(R.string.cn_iv_cq_provider_question),
                description = description
            )
        }
    }

    private fun buildPropertyTypeRow(
        context: Context,
        declaration: ObveLiaDeclaration
    ): ResumeLine? {
        return declaration.type?.let { type ->
            val answer = when (type) {
                HousingType.House -> context.getString(R.string.hq_apt_type_house)

                HousingType.Apartment -> context.getString(R.string.hq_apt_type_apartment)

                // For Student, the answer depends on studentType. Bedroom and Apartment get their
                // labels, while Other or a null studentType leave the description empty. The row
                // is still added, because type itself is set.
                HousingType.Student -> {
                    declaration.studentType?.let {
                        when (it) {
                            RoomType.Bedroom -> context.getString(R.string.r_rt_bedroom)

                            RoomType.Apartment -> context.getString(R.string.r_rt_apartment)

                            RoomType.Other -> ""
                        }
                    }.orEmpty()

                }
            }
            ResumeLine(title = context.getString(R.string.hq_apt_type), description = answer)
        }
    }

    /**
     * Maps usage to one of three labels; the when has no else, so every HqType value must be
     * listed here.
     */
    private fun buildOccupancyRow(
        context: Context,
        declaration: ObveLiaDeclaration
    ): ResumeLine? {
        return declaration.usage?.let { type ->
            val answer = when(type) {
                HqType.Main -> context.getString(R.string.hq_apt_usage_owner)
                HqType.Secondary -> context.getString(R.string.hq_apt_usage_secondary)
                HqType.Renting -> context.getString(R.string.hq_apt_usage_renting)
            }
            ResumeLine(title = context.getString(R.string.hq_apt_usage), description = answer)
        }
    }

    /**
     * The order of the calls below is the order of the rows on screen. A builder that returns null
     * adds nothing, so a declaration with only type and floor set gives two rows, property type
     * then floor, and a declaration with no field set gives an empty list.
     */
    @Suppress("ComplexMethod")
    fun buildRows(context: Context, declaration: ObveLiaDeclaration): List<ResumeLine> = buildList {
        buildPropertyTypeRow(context, declaration)?.let { add (it) }
        buildProviderRow(context, declaration)?.let { add (it) }
        buildFloorRow(context, declaration)?.let { add (it) }
        buildAmountRow(context, declaration)?.let { add (it) }
        buildFlagRow(context, declaration)?.let { add (it) }
        buildOccupancyRow(context, declaration)?.let { add (it) }
        buildFurnishingRow(context, declaration)?.let { add (it) }
        buildTextRow(context, declaration)?.let { add (it) }
        buildSizeRow(context, declaration)?.let { add (it) }
        buildCountRow(context, declaration)?.let { add (it) }
        buildDepositRow(context, declaration)?.let { add (it) }
        buildQuantityRow(context, declaration)?.let { add (it) }
    }
}
