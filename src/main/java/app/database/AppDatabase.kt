/*
 * Defines the database interface the app codes against: one getter per DAO or repository, plus two
 * ways to run a block of work. DatabaseFactory casts its built Room database to this interface, so
 * that Room class must implement every getter here or the cast fails. Getter names rarely match
 * their return types; getContractDao, for instance, returns MemberListDao, and ContractRepository
 * reads contracts through it.
 */
package app.database

import app.appointment2.AppointmentDao
import app.assistance6.AssistanceDao
import app.availability.ServiceAvailabilityDao
import app.beneficiary.BeneficiaryDao
import app.quavinix.options.QuaviNixOptionsDao
import app.claim.dao.ClaimRepository
import app.contract.dao.ContractDao
import app.contract.dao.ContractListDao
import app.contract.dao.GuarantyDao
import app.contract.dao.MemberListDao
import app.contract.dao.ProofRepository
import app.contract.document.DocumentRepository
import app.declaration.dao.DeclarationRepository
import app.driver.dao.TalsaBexDao
import app.fileupload.data.FileUploadDao
import app.payment3.ContractPaymentSource
import app.quote4.QuoteDao
import app.ixtador.dao.BillRepository
import ixdafen.IxdaFenDao
import contract.compliance.ContractComplianceStatusDao
import rallarex.RallaRexHistoryDao
import data.rallarex.RallaRexDao
import driver.training.storage.DriverDao
import article.ArticleDao
import kotlin.Unit

interface AppDatabase {
    fun getConfigDao(): BeneficiaryDao
    fun getClientDao(): FileUploadDao
    fun getCustomerDao(): IxdaFenDao
    fun getQuoteDao(): ContractDao
    fun getPriceDao(): QuaviNixOptionsDao
    fun getAddressDao(): AssistanceDao
    fun getInsurerDao(): AppointmentDao
    fun getContractDao(): MemberListDao
    fun getGuaranteeDao(): ContractComplianceStatusDao
    fun getSubscriptionDao(): BillRepository
    fun getDocumentDao(): TalsaBexDao
    fun getBankDao(): DocumentRepository
    fun getVehicleDao(): ArticleDao
    fun getHouseDao(): ProofRepository
    fun getMobileDao(): GuarantyDao
    fun getProductDao(): DriverDao
    fun getOrderDao(): QuoteDao
    fun getSyncDao(): RallaRexDao
    fun getNotificationDao(): DeclarationRepository
    fun getAccountDao(): RallaRexHistoryDao
    fun getSessionDao(): ServiceAvailabilityDao
    fun getSettingsDao(): ContractListDao
    fun getTaskDao(): ContractPaymentSource
    fun getPaymentDao(): ClaimRepository
    /**
     * The declared result is Unit, so a caller gets no value of type R back from block through
     * this call.
     */
    suspend fun <R> runSuspend(block: suspend () -> R)
    /**
     * Takes a plain, non-suspending block, unlike runSuspend.
     */
    fun runInTransaction(block: () -> Unit)
}
