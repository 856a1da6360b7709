/*
 * Enumerates contract kinds, and its companion factory derives one from three sources: another
 * module's contract variant, a contract's declarations, or an estimate code string. Bike, Pets and
 * Multiple are never produced by any of the factory functions.
 */
package app.housing2

import app.contract18.ContractWithDeclaration

enum class ContractType2(val value: String) {
    Housing("housing"),
    Car("car"),
    Moto("moto"),
    Mobile("mobile"),
    Multiple("multiple"),
    Bike("bike"),
    Pets("pets");

    companion object ContractTypeFactory {

        /**
         * The when has no else branch, so it must stay exhaustive over the sealed variant type.
         * Auto maps to Car, and null passes straight through as null.
         */
        fun fromContractVariant(contractType: app.contract9.ContractType2?): ContractType2? {
            return when(contractType) {
                is app.contract9.ContractType2.Auto -> Car
                is app.contract9.ContractType2.Housing -> Housing
                is app.contract9.ContractType2.Mobile -> Mobile
                is app.contract9.ContractType2.Moto -> Moto
                null -> null
            }
        }

        fun fromContract(contract: ContractWithDeclaration): ContractType2? {

            // Car takes precedence, then housing, mobile and moto.
            return when {
                contract.carDeclarationWithDrivers != null -> Car
                contract.housingDeclarationWithBeneficiaries != null -> Housing
                contract.mobileDeclaration != null -> Mobile
                contract.motoDeclaration != null -> Moto
                else -> null
            }
        }

        /**
         * MRH and PNO codes both map to Housing. Matching is exact and case-sensitive, so any
         * other string, including a lowercase variant, gives null.
         */
        fun fromEstimateCode(contractType: String): ContractType2? {
            return when(contractType) {
                "CONTRACT_TYPE_MRH_ESTIMATE" -> Housing
                "CONTRACT_TYPE_CAR_ESTIMATE" -> Car
                "CONTRACT_TYPE_PNO_ESTIMATE" -> Housing
                "CONTRACT_TYPE_TEL_ESTIMATE" -> Mobile
                "CONTRACT_TYPE_MBK_ESTIMATE" -> Moto
                else -> null
            }
        }
    }
}
