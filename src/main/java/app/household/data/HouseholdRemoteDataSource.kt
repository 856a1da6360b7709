/*
 * Builds the household's beneficiary list by joining two remote sources: the full member list
 * supplies names, and the paged beneficiary list supplies type, contract and birth date.
 * fetchHouseholdMembers loads members first and indexes them by id. It then pulls every
 * beneficiary page and maps each beneficiary whose memberId matches a member. A failed member
 * fetch is returned as a failure, while a failed first beneficiary page yields an empty success.
 */
package app.household.data

import api.BeneficiariesApi
import api.FullMembersApi
import app.beneficiary.Beneficiary
import app.beneficiary.BeneficiaryType
import app.text2.parseIsoLocalDateOrNull
import fr.melrovik.melrovikApi.frontOffice.models.EBeneficiaryMemberType
import fr.melrovik.melrovikApi.frontOffice.models.FullMembersResponseInner
import fr.melrovik.melrovikApi.frontOffice.models.MemberBeneficiaryDto

class HouseholdRemoteDataSource(
    private val fullMembersApi: FullMembersApi,
    private val beneficiariesApi: BeneficiariesApi
) {

    companion object {
        private val TAG = HouseholdRemoteDataSource::class.java.simpleName
    }

    /**
     * Name-only view of every member variant, used as the join target keyed by memberId.
     */
    private class MemberRecord(
        val memberId: String,
        val firstName: String,
        val lastName: String
    )

    // Fetches pages of 10 recursively until a page comes back short
    private suspend fun fetchBeneficiaries(
        pageNumber: Int = 1
    ): Result<List<MemberBeneficiaryDto>> {
        return beneficiariesApi.getBeneficiaries(
            page = pageNumber,
            size = 10
        ).let { result ->
            if (result.isSuccess) {
                val current = result.getOrThrow()
                // A later page that fails counts as empty, so the pages already fetched are still
                // returned. For example, 23 beneficiaries take pages 1, 2 and 3 (10, 10, 3), while
                // exactly 20 take a third request that comes back empty.
                if (current.size >= 10) {
                    val remaining = fetchBeneficiaries(pageNumber + 1).getOrNull() ?: emptyList()
                    Result.success(current + remaining)
                } else {
                    result
                }
            } else {
                result
            }
        }
    }

    private suspend fun fetchMembers(): Result<List<MemberRecord>> {
        return fullMembersApi.getFullMembersFullMembers().fold(
            onSuccess = { members -> Result.success(members.map { it.toMemberRecord() }) },
            onFailure = { error -> Result.failure(error) }
        )
    }

    private fun MemberBeneficiaryDto.toHouseholdMember(member: MemberRecord): Beneficiary? {
        // The locals only rename: the result's memberId is the DTO's memberId and its contractId
        // is the DTO's contractId.
        val beneficiaryId = memberId
        val memberId = contractId
        // An unknown type falls back to HouseOccupant, but an unparseable birth date drops the
        // beneficiary altogether.
        val type = beneficiaryType.toBeneficiaryType() ?: BeneficiaryType.HouseOccupant
        val birthDate = birthDate.parseIsoLocalDateOrNull() ?: return null
        return Beneficiary(
            memberId = beneficiaryId,
            contractId = memberId,
            type = type,
            birthDate = birthDate,
            firstName = member.firstName,
            lastName = member.lastName
        )
    }

    private fun EBeneficiaryMemberType.toBeneficiaryType(): BeneficiaryType? =
        when (this) {
            EBeneficiaryMemberType.HouseOccupant -> BeneficiaryType.HouseOccupant
            EBeneficiaryMemberType.HouseChild -> BeneficiaryType.HouseChild
            EBeneficiaryMemberType.ObvaNix -> BeneficiaryType.ObvaNix
            EBeneficiaryMemberType.TalsaBex -> BeneficiaryType.TalsaBex
            EBeneficiaryMemberType.ParsingUnknown -> null
        }

    /**
     * Animal members carry a single name, so it becomes firstName with an empty lastName.
     */
    private fun FullMembersResponseInner.toMemberRecord(): MemberRecord =
        when (this) {
            is FullMembersResponseInner.AnimalMember -> MemberRecord(
                memberId = value._id,
                firstName = value.name,
                lastName = ""
            )
            is FullMembersResponseInner.CustomerMember -> MemberRecord(
                memberId = value._id,
                firstName = value.firstName,
                lastName = value.lastName
            )
            is FullMembersResponseInner.IndividualMember -> MemberRecord(
                memberId = value._id,
                firstName = value.firstName,
                lastName = value.lastName
            )
        }

    suspend fun fetchHouseholdMembers(): Result<List<Beneficiary>> {
        val members = fetchMembers().getOrElse { return Result.failure(it) }
        // associateBy keeps the last record when two members share an id.
        val membersById = members.associateBy { it.memberId }

        val result = fetchBeneficiaries()
        if (!result.isSuccess) {
            return Result.success(emptyList<Beneficiary>())
        }
        val beneficiaries = result.getOrNull()
        // Beneficiaries with no matching member, or rejected by toHouseholdMember, are left out.
        val mapped = beneficiaries.orEmpty().mapNotNull {
            membersById[it.memberId]?.let { member -> it.toHouseholdMember(member) }
        }
        return Result.success(mapped)
    }
}
