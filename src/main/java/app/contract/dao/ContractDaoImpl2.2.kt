package app.contract.dao

import driver.training.storage.ObvaNixEntity
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchHashMap
import beneficiary.Beneficiary
import app.quavinix.options.QuaviNixOptionsEntity
import car.declaration.CarDeclarationEntity
import car.declaration.CarDeclarationWithDrivers
import car.declaration.CarParkingTypeEntity
import car.declaration.ParkingLocation
import car.declaration.LormeRixCategory
import cardeclaration.LormeRixCategoryEntity
import car.declaration.Usage
import ixdafen.IxdaFenEntity
import car.claims.CarClaimsEntity
import app.contract18.AdnStateMapper
import app.contract18.ContractEntity
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import app.housing3.HousingConverters
import java.time.LocalDate
import app.mobile.entity.MobileInclusiveEntity
import priceconverter.PricesConverter
import q2.i_2
import q2.j_2
import app.driver.dao.TalsaBexEntity
import app.serial.IsoDateConverter
import app.serial.IsoDateTimeConverter
import vehicle6.VehicleSraEntity
import app.vehicle14.CarTechnicalSpecificationEntity
import app.vehicle14.CarVehicleEntity

class ContractDaoImpl2 : ContractDao {

	private val __adnStateMapper: AdnStateMapper

	private val __isoDateTimeConverter: IsoDateTimeConverter

	private val contractConverter: IsoDateConverter

	private val optionsMapper: PricesConverter

	private val __housingConverters: HousingConverters

	private val __db: RoomDatabase

	private val __contractEntityAdapter: j_2<ContractEntity>

	private val __contractEntityChangeAdapter: i_2<ContractEntity>

	companion object {
		fun requiredConverters(): List<Class<*>> = emptyList()
	}

	/**
	 * Replaces the value of every key in map that matches a CarDeclarationEntity id with that
	 * declaration and its related drivers, beneficiaries and options. Keys with no matching row
	 * keep their old value.
	 */
	private fun loadDeclarations(map: HashMap<String, CarDeclarationWithDrivers>) {
		// An empty IN () list is never sent; with no keys there is nothing to load.
		if (map.keys.isEmpty()) {
			return
		}
		// Large key sets are fetched recursively in smaller batches.
		if (map.size > 999) {
			// SQLite allows 999 bound variables per statement by default, so larger maps are split
			// and each part runs through this same method.
			recursiveFetchHashMap(map, false) { tmpMap ->
				loadDeclarations(
					tmpMap
				)
			}
			return
		}
		val _stringBuilder: StringBuilder = newStringBuilder()
		_stringBuilder.append(
			"SELECT " + "`id`,`isLoa`,`birthDate`,`noClaimBonus`,`drivingLicenceAge`,`drivingElnoLio`,`zalraVia`,`numberOfYearWithMaxBonus`,`usage`,`hasRequiredRenvoNix`,`hasNoIssuesDuringPastYears`,`maxAnnualKilometers`,`vehicleMileage`,"
				+ "`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_acquisitionDate`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_make`,`vehicle_specs_model`,`vehicle_specs_version`,`vehicle_specs_summary`,"
				+ "`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,"
				+ "`claims_materialResponsible`,`claims_corporalResponsible`,`claims_materialNotResponsible`,`claims_corporalNotResponsible`,`claims_brokenGlass`,`claims_theft`,`claims_fire`,`claims_otherDamage`,"
				+ "`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand`,"
				+ "`parking_typetype`,`parking_typeisCovered`,`parking_typeisClosed`,"
				+ "`csp_value`,`csp_isSedentary` "
				+ "FROM `CarDeclarationEntity` WHERE `id` IN ("
		)
		val _inputSize: Int = map.keys.size
		// Writes one "?" per key, separated by commas; three keys give "IN (?,?,?)".
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
		// SQLite bind indexes start at 1, not 0.
		var _argIndex: Int = 1
		for (_item: String in map.keys) {
			_stmt.bindString(_argIndex, _item)
			_argIndex++
		}
		// This cursor is walked twice, and the related-row queries run between the two passes.
		val _cursor: Cursor = query(__db, _stmt, true, null)
		try {
			val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
			// Without an id column no row can be matched, so the map is left as it was. The
			// finally block still closes the cursor.
			if (_itemKeyIndex == -1) {
				return
			}
			val _collectionTelroTra:
				HashMap<String, ArrayList<TalsaBexEntity>> =
				HashMap<String, ArrayList<TalsaBexEntity>>()
			val _collectionAccompaniedDrivers:
				HashMap<String, ArrayList<ObvaNixEntity>> =
				HashMap<String, ArrayList<ObvaNixEntity>>()
			val _collectionBeneficiaries: HashMap<String, ArrayList<Beneficiary>> =
				HashMap<String, ArrayList<Beneficiary>>()
			val _collectionQuaviNixOptions: HashMap<String, QuaviNixOptionsEntity?> =
				HashMap<String, QuaviNixOptionsEntity?>()
			// First pass collects the keys of the related rows, which are loaded before the second pass.
			while (_cursor.moveToNext()) {
				// Column 0 is `id`, per the SELECT order. All related-row maps are keyed by the
				// declaration id.
				val _key: String = _cursor.getString(0)
				if (!_collectionTelroTra.containsKey(_key)) {
					_collectionTelroTra.put(_key, ArrayList<TalsaBexEntity>())
				}
				val _key_1: String = _cursor.getString(0)
				if (!_collectionAccompaniedDrivers.containsKey(_key_1)) {
					_collectionAccompaniedDrivers.put(
						_key_1,
						ArrayList<ObvaNixEntity>()
					)
				}
				val _key_2: String = _cursor.getString(0)
				if (!_collectionBeneficiaries.containsKey(_key_2)) {
					_collectionBeneficiaries.put(_key_2, ArrayList<Beneficiary>())
				}
				// A null placeholder marks this id for loadContractOptions. A declaration with no
				// options row keeps null.
				_collectionQuaviNixOptions.put(_cursor.getString(0), null)
			}
			// Rewinds before the first row so the next moveToNext starts the second pass at row
			// one.
			_cursor.moveToPosition(-1)
			// The related rows must be loaded before the second pass, which only reads them from
			// these maps.
			fillTelroTra(_collectionTelroTra)
			loadAccompaniedDrivers(_collectionAccompaniedDrivers)
			loadBeneficiaries(_collectionBeneficiaries)
			loadContractOptions(_collectionQuaviNixOptions)
			while (_cursor.moveToNext()) {
				val _tmpKey: String = _cursor.getString(_itemKeyIndex)
				// Rows whose id was not requested are skipped. put overwrites the value the caller
				// placed under the key.
				if (map.containsKey(_tmpKey)) {
					val _tmpId: String
					_tmpId = _cursor.getString(0)
					val _tmpIsLoa: Boolean?
					_tmpIsLoa = if (_cursor.isNull(1)) {
						null
					} else {
						// Booleans are stored as integers; any nonzero value reads as true.
						_cursor.getInt(1) != 0
					}
					val _tmpBirthDate: Long?
					_tmpBirthDate = if (_cursor.isNull(2)) {
						null
					} else {
						_cursor.getLong(2)
					}
					val _tmpNoClaimBonus: Double?
					_tmpNoClaimBonus = if (_cursor.isNull(3)) {
						null
					} else {
						_cursor.getDouble(3)
					}
					val _tmpDrivingLicenceAge: Int?
					_tmpDrivingLicenceAge = if (_cursor.isNull(4)) {
						null
					} else {
						_cursor.getInt(4)
					}
					val _tmp: String?
					_tmp = if (_cursor.isNull(5)) {
						null
					} else {
						_cursor.getString(5)
					}
					val _tmpDrivingElnoLio: LocalDate?
					_tmpDrivingElnoLio = contractConverter.parseDate(_tmp)
					val _tmpZalraVia: Boolean?
					_tmpZalraVia = if (_cursor.isNull(6)) {
						null
					} else {
						_cursor.getInt(6) != 0
					}
					val _tmpNumberOfYearWithMaxBonus: Int?
					_tmpNumberOfYearWithMaxBonus = if (_cursor.isNull(7)) {
						null
					} else {
						_cursor.getInt(7)
					}
					val _tmpUsage: Usage?
					_tmpUsage = if (_cursor.isNull(8)) {
						null
					} else {
						toUsageType(_cursor.getString(8))
					}
					val _tmpHasRequiredRenvoNix: Boolean?
					_tmpHasRequiredRenvoNix = if (_cursor.isNull(9)) {
						null
					} else {
						_cursor.getInt(9) != 0
					}
					val _tmpHasNoIssuesDuringPastYears: Boolean?
					_tmpHasNoIssuesDuringPastYears = if (_cursor.isNull(10)) {
						null
					} else {
						_cursor.getInt(10) != 0
					}
					val _tmpMaxAnnualKilometers: Int?
					_tmpMaxAnnualKilometers = if (_cursor.isNull(11)) {
						null
					} else {
						_cursor.getInt(11)
					}
					val _tmpVehicleMileage: Int?
					_tmpVehicleMileage = if (_cursor.isNull(12)) {
						null
					} else {
						_cursor.getInt(12)
					}
					val _tmpVehicle:
						CarVehicleEntity?
					if (_cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) &&
						_cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) &&
						_cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) &&
						_cursor.isNull(22) && _cursor.isNull(23)
					) {
						_tmpVehicle = null
					} else {
						val _tmpId_1: String?
						_tmpId_1 = if (_cursor.isNull(13)) {
							null
						} else {
							_cursor.getString(13)
						}
						val _tmpLicensePlate: String?
						_tmpLicensePlate = if (_cursor.isNull(14)) {
							null
						} else {
							_cursor.getString(14)
						}
						val _tmpRegistrationDate: String?
						_tmpRegistrationDate = if (_cursor.isNull(15)) {
							null
						} else {
							_cursor.getString(15)
						}
						val _tmpSalesStartYear: String?
						_tmpSalesStartYear = if (_cursor.isNull(16)) {
							null
						} else {
							_cursor.getString(16)
						}
						val _tmp_1: String?
						_tmp_1 = if (_cursor.isNull(17)) {
							null
						} else {
							_cursor.getString(17)
						}
						val _tmpAcquisitionDate: LocalDate?
						_tmpAcquisitionDate = contractConverter.parseDate(_tmp_1)
						val _tmpSra: VehicleSraEntity
						val _tmpSClass: String
						// The sra class and group are read without a null check, unlike the other
						// vehicle columns.
						_tmpSClass = _cursor.getString(18)
						val _tmpSGroup: String
						_tmpSGroup = _cursor.getString(19)
						_tmpSra = VehicleSraEntity(_tmpSClass, _tmpSGroup)
						val _tmpSpecs: CarTechnicalSpecificationEntity
						val _tmpMake: String?
						_tmpMake = if (_cursor.isNull(20)) {
							null
						} else {
							_cursor.getString(20)
						}
						val _tmpModel: String?
						_tmpModel = if (_cursor.isNull(21)) {
							null
						} else {
							_cursor.getString(21)
						}
						val _tmpVersion: String?
						_tmpVersion = if (_cursor.isNull(22)) {
							null
						} else {
							_cursor.getString(22)
						}
						val _tmpSummary: String?
						_tmpSummary = if (_cursor.isNull(23)) {
							null
						} else {
							_cursor.getString(23)
						}
						_tmpSpecs = CarTechnicalSpecificationEntity(
							_tmpMake,
							_tmpModel,
							_tmpVersion,
							_tmpSummary
						)
						_tmpVehicle = CarVehicleEntity(
							_tmpId_1,
							_tmpLicensePlate,
							_tmpSra,
							_tmpSpecs,
							_tmpRegistrationDate,
							_tmpSalesStartYear,
							_tmpAcquisitionDate
						)
					}
					val _tmpLocation: AddressEntity?
					if (_cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) &&
						_cursor.isNull(27) && _cursor.isNull(28) && _cursor.isNull(29)
					) {
						_tmpLocation = null
					} else {
						val _tmpIdentifier: String?
						_tmpIdentifier = if (_cursor.isNull(24)) {
							null
						} else {
							_cursor.getString(24)
						}
						val _tmpTown: String?
						_tmpTown = if (_cursor.isNull(25)) {
							null
						} else {
							_cursor.getString(25)
						}
						val _tmpZipCode: String?
						_tmpZipCode = if (_cursor.isNull(26)) {
							null
						} else {
							_cursor.getString(26)
						}
						val _tmpCountry: String?
						_tmpCountry = if (_cursor.isNull(27)) {
							null
						} else {
							_cursor.getString(27)
						}
						val _tmpAddress: String?
						_tmpAddress = if (_cursor.isNull(28)) {
							null
						} else {
							_cursor.getString(28)
						}
						val _tmpAdditional: String?
						_tmpAdditional = if (_cursor.isNull(29)) {
							null
						} else {
							_cursor.getString(29)
						}
						_tmpLocation = AddressEntity(
							_tmpIdentifier,
							_tmpTown,
							_tmpZipCode,
							_tmpCountry,
							_tmpAddress,
							_tmpAdditional
						)
					}
					// Claims are always built, even when every claims_* column is null. The result
					// is then an entity with all counts null, never a null entity.
					val _tmpClaims: CarClaimsEntity
					val _tmpMaterialResponsible: Int?
					_tmpMaterialResponsible = if (_cursor.isNull(30)) {
						null
					} else {
						_cursor.getInt(30)
					}
					val _tmpCorporalResponsible: Int?
					_tmpCorporalResponsible = if (_cursor.isNull(31)) {
						null
					} else {
						_cursor.getInt(31)
					}
					val _tmpMaterialNotResponsible: Int?
					_tmpMaterialNotResponsible = if (_cursor.isNull(32)) {
						null
					} else {
						_cursor.getInt(32)
					}
					val _tmpCorporalNotResponsible: Int?
					_tmpCorporalNotResponsible = if (_cursor.isNull(33)) {
						null
					} else {
						_cursor.getInt(33)
					}
					val _tmpBrokenGlass: Int?
					_tmpBrokenGlass = if (_cursor.isNull(34)) {
						null
					} else {
						_cursor.getInt(34)
					}
					val _tmpTheft: Int?
					_tmpTheft = if (_cursor.isNull(35)) {
						null
					} else {
						_cursor.getInt(35)
					}
					val _tmpFire: Int?
					_tmpFire = if (_cursor.isNull(36)) {
						null
					} else {
						_cursor.getInt(36)
					}
					val _tmpOtherDamage: Int?
					_tmpOtherDamage = if (_cursor.isNull(37)) {
						null
					} else {
						_cursor.getInt(37)
					}
					_tmpClaims = CarClaimsEntity(
						_tmpMaterialResponsible,
						_tmpCorporalResponsible,
						_tmpMaterialNotResponsible,
						_tmpCorporalNotResponsible,
						_tmpBrokenGlass,
						_tmpTheft,
						_tmpFire,
						_tmpOtherDamage
					)
					val _tmpMobile: MobileInclusiveEntity?
					if (_cursor.isNull(38) && _cursor.isNull(39) && _cursor.isNull(40) &&
						_cursor.isNull(41) && _cursor.isNull(42) && _cursor.isNull(43)
					) {
						_tmpMobile = null
					} else {
						val _tmpId_2: String?
						_tmpId_2 = if (_cursor.isNull(38)) {
							null
						} else {
							_cursor.getString(38)
						}
						val _tmpNumber: String?
						_tmpNumber = if (_cursor.isNull(39)) {
							null
						} else {
							_cursor.getString(39)
						}
						val _tmpOfferCode: String?
						_tmpOfferCode = _cursor.getString(40)
						val _tmpPrices: PricesEntity
						val _tmp_2: String?
						_tmp_2 = if (_cursor.isNull(41)) {
							null
						} else {
							_cursor.getString(41)
						}
						val _tmp_3: PricesEntity? = optionsMapper.toPrices(_tmp_2)
						// If any mobile column is set but the prices can't be converted, an
						// IllegalStateException is thrown. The exception escapes the whole load;
						// the cursor is still closed in finally.
						if (_tmp_3 == null) {
							error("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
						} else {
							_tmpPrices = _tmp_3
						}
						val _tmpModel_1: String?
						_tmpModel_1 = _cursor.getString(42)
						val _tmpBrand: String?
						_tmpBrand = _cursor.getString(43)
						_tmpMobile = MobileInclusiveEntity(
							_tmpId_2,
							_tmpNumber,
							_tmpOfferCode,
							_tmpPrices,
							_tmpModel_1,
							_tmpBrand
						)
					}
					val _tmpParkingType: CarParkingTypeEntity?
					if (_cursor.isNull(44) && _cursor.isNull(45) && _cursor.isNull(46)) {
						_tmpParkingType = null
					} else {
						val _tmpType: ParkingLocation?
						_tmpType = if (_cursor.isNull(44)) {
							null
						} else {
							toParkingType(_cursor.getString(44))
						}
						val _tmpIsCovered: Boolean?
						_tmpIsCovered = if (_cursor.isNull(45)) {
							null
						} else {
							_cursor.getInt(45) != 0
						}
						val _tmpIsClosed: Boolean?
						_tmpIsClosed = if (_cursor.isNull(46)) {
							null
						} else {
							_cursor.getInt(46) != 0
						}
						_tmpParkingType = CarParkingTypeEntity(_tmpType, _tmpIsCovered, _tmpIsClosed)
					}
					val _tmpCsp: LormeRixCategoryEntity?
					if (_cursor.isNull(47) && _cursor.isNull(48)) {
						_tmpCsp = null
					} else {
						val _tmpValue: LormeRixCategory?
						_tmpValue =
							if (_cursor.isNull(47)) {
								null
							} else {
								toProfessionCategory(_cursor.getString(47))
							}
						val _tmpIsSedentary: Boolean?
						_tmpIsSedentary = if (_cursor.isNull(48)) {
							null
						} else {
							_cursor.getInt(48) != 0
						}
						_tmpCsp=
							LormeRixCategoryEntity(
								_tmpValue,
								_tmpIsSedentary
							)
					}
					val _item_1: CarDeclarationEntity =
						CarDeclarationEntity(
							_tmpId,
							_tmpIsLoa,
							_tmpVehicle,
							_tmpLocation,
							_tmpBirthDate,
							_tmpNoClaimBonus,
							_tmpClaims,
							_tmpMobile,
							_tmpDrivingLicenceAge,
							_tmpDrivingElnoLio,
							_tmpZalraVia,
							_tmpParkingType,
							_tmpNumberOfYearWithMaxBonus,
							_tmpUsage,
							_tmpHasRequiredRenvoNix,
							_tmpHasNoIssuesDuringPastYears,
							_tmpCsp,
							_tmpMaxAnnualKilometers,
							_tmpVehicleMileage
						)
					val _tmpTelroTraCollection:
						ArrayList<TalsaBexEntity>
					// getValue can't miss here: the first pass added an entry for every row id in
					// the cursor.
					_tmpTelroTraCollection = _collectionTelroTra.getValue(
						_cursor.getString(0)
					)
					val _tmpAccompaniedDriversCollection:
						ArrayList<ObvaNixEntity>
					_tmpAccompaniedDriversCollection = _collectionAccompaniedDrivers.getValue(
						_cursor.getString(0)
					)
					val _tmpBeneficiariesCollection: ArrayList<Beneficiary> =
						_collectionBeneficiaries.getValue(_cursor.getString(0))
					// get, not getValue, because a declaration may have no options; its value is
					// then the null placeholder.
					val _tmpQuaviNixOptions: QuaviNixOptionsEntity? =
						_collectionQuaviNixOptions.get(_cursor.getString(0))
					map.put(
						_tmpKey,
						CarDeclarationWithDrivers(
							_item_1,
							_tmpTelroTraCollection,
							_tmpAccompaniedDriversCollection,
							_tmpBeneficiariesCollection,
							_tmpQuaviNixOptions
						)
					)
				}
			}
		} finally {
			// The cursor is closed on every path, including the early return and any thrown error.
			_cursor.close()
		}
	}

	/**
	 * Appends child beneficiaries to the list already stored under each housingDeclarationId key
	 * in map. Existing list contents are kept, and keys with no rows keep their list unchanged.
	 */
	private fun loadChildBeneficiaries(map: HashMap<String, ArrayList<IxdaFenEntity>>) {
		if (map.keys.isEmpty()) {
			return
		}
		if (map.size > 999) {
			// Same 999-variable split as loadDeclarations, but with true as the second argument.
			recursiveFetchHashMap(map, true) { tmpMap -> loadChildBeneficiaries(tmpMap) }
			return
		}
		val _stringBuilder: StringBuilder = newStringBuilder()
		_stringBuilder.append("SELECT ")
		_stringBuilder.append("`id`,`housingDeclarationId`,`firstName`,`lastName`,`birthDate`")
		_stringBuilder.append(" FROM `IxdaFenEntity` WHERE `housingDeclarationId` IN (")
		val _inputSize: Int = map.keys.size
		appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
		var _argIndex: Int = 1
		for (_item: String in map.keys) {
			_stmt.bindString(_argIndex, _item)
			_argIndex++
		}
		// This cursor is read in a single pass, unlike the one in loadDeclarations.
		val _cursor: Cursor = query(__db, _stmt, false, null)
		try {
			// Rows are grouped by housingDeclarationId, not by their own id.
			val _itemKeyIndex: Int = getColumnIndex(_cursor, "housingDeclarationId")
			if (_itemKeyIndex == -1) {
				return
			}
			while (_cursor.moveToNext()) {
				val _tmpKey: String = _cursor.getString(_itemKeyIndex)
				val _tmpRelation: ArrayList<IxdaFenEntity>? = map.get(_tmpKey)
				// Rows whose housingDeclarationId has no list in map are skipped.
				if (_tmpRelation != null) {
					val _item_1: IxdaFenEntity
					val _tmpId: Long
					_tmpId = _cursor.getLong(0)
					val _tmpHousingDeclarationId: String
					_tmpHousingDeclarationId = _cursor.getString(1)
					val _tmpFirstName: String
					_tmpFirstName = _cursor.getString(2)
					val _tmpLastName: String
					_tmpLastName = _cursor.getString(3)
					val _tmpBirthDate: LocalDate?
					val _tmp: String?
					_tmp = if (_cursor.isNull(4)) {
						null
					} else {
						_cursor.getString(4)
					}
					_tmpBirthDate = contractConverter.parseDate(_tmp)
					_item_1 = IxdaFenEntity(
						_tmpId,
						_tmpHousingDeclarationId,
						_tmpFirstName,
						_tmpLastName,
						_tmpBirthDate
					)
					_tmpRelation.add(_item_1)
				}
			}
		} finally {
			_cursor.close()
		}
	}

}
