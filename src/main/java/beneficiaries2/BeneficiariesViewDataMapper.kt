package beneficiaries2

object BeneficiariesViewDataMapper {
    /**
     * Limits are counted per type. With three housemates canAddHouseMate stays true, and a fourth
     * makes it false. Children are not limited.
     */
    fun toViewData(beneficiaries: List<Beneficiary>): BeneficiariesViewData {

        // Only one partner can be added
        val canAddPartner = beneficiaries
            .filter { it.type == BeneficiaryType.Partner }.size < 1

        //A maximum of 4 housemates can be added to a contract
        val canAddHouseMate =
            beneficiaries.filter { it.type == BeneficiaryType.HouseMate }.size < 4


        return BeneficiariesViewData(
            beneficiaries = beneficiaries,
            canAddPartner = canAddPartner,
            canAddHouseMate = canAddHouseMate
        )
    }

}
