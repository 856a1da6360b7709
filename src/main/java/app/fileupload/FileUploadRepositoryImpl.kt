/*
 * Persists file upload records through FileUploadDao, stamping times and clamping progress before
 * writes, and logs entity updates, progress, inserts and state changes. Inserts take the user key
 * from UserRepository and return the id the DAO reports. Contract existence is checked against
 * MemberListDao rather than the upload records.
 */
package app.fileupload

import app.contract.dao.MemberListDao
import app.fileupload.data.FileUploadDao
import kotlinx.coroutines.flow.Flow as Flow2
import app.logging.Logger
import app.repository.UserRepository
import app.upload2.FileUploadEntity
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import fr.melrovik.database.business.fileUpload.entity.Link
import java.util.Date

class FileUploadRepositoryImpl(
    private val fileUploadDao: FileUploadDao,
    private val contractDao: MemberListDao,
    private val profileRepository: UserRepository,
) : FileUploadRepository {
    override fun hasContract(contractId: String): Boolean {
        return contractDao.hasContract(contractId)
    }

    override fun updateStateByLink(state: FileUploadEntity.UploadState, linkId: String) {
        // Unlike the other writes, a change by link id is not logged and passes no timestamp.
        fileUploadDao.setStateByLinkId(state, linkId)
    }

    override fun updateEntity(entity: FileUploadEntity) {
        // updatedTime is always replaced with the current time, so any value the caller set is
        // overwritten before saving.
        val copy = entity.copy(
            updatedTime = Date()
        )
        Logger.logInfo("FileUpload","Update Entity $copy")

        fileUploadDao.save(copy)
    }

    override fun updatePercentage(uploadId: Long, newPercentage: Int, fileInfo: FileUploadInfo?) {
        Logger.logInfo("FileUpload","Update Entity($uploadId) percentage  => $newPercentage")
        // Progress is clamped to 0..100: 150 is stored as 100 and -5 as 0, while the log line
        // above shows the unclamped value.
        fileUploadDao.updateProgress(uploadId, newPercentage.coerceIn(0,100),fileInfo)
    }

    override fun insertEntity(
        link: Link,
        path: String,
        fileName: String,
        mimeType: String?
    ): Long {
        // The user key is read at each insert, so the row records whichever user UserRepository
        // reports at that moment.
        val entity = FileUploadEntity(
            userKey = profileRepository.getUserKey(),
            contractId = link.contractId,
            fileName = fileName,
            mimeType = mimeType,
            linkId = link.linkId,
            link = link,
            path = path,
            createdTime = Date()
        )
        Logger.logInfo("FileUpload","Insert Entity $entity")
        return fileUploadDao.saveAndGetId(entity)
    }

    override fun findByStates(vararg states: FileUploadEntity.UploadState): List<FileUploadEntity> {
        return fileUploadDao.findByStates(*states)
    }

    override fun observeByLink(linkId: String): Flow2<List<FileUploadEntity>> {
        return fileUploadDao.observeByLinkId(linkId)
    }

    override fun updateState(uploadId: Long, newState: FileUploadEntity.UploadState) {
        Logger.logInfo("FileUpload","Update Entity($uploadId) state  => $newState")

        // Each state change also passes the current time to the DAO.
        fileUploadDao.updateState(uploadId,newState, Date())
    }
}
