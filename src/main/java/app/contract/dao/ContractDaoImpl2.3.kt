package app.contract.dao

import android.database.Cursor
import ixdafen.IxdaFenEntity
import app.claims.ClaimsHistory
import app.contract18.ContractEntity
import app.contract18.ContractStateConverter
import app.housing.type.Floor
import app.housing.type.HousingKind
import app.housing.type.HousingTypeEntity
import app.housing3.AlarmType
import app.housing3.Amenity
import app.housing3.HousingClaims
import app.housing3.HousingConverters
import app.housing3.HousingDeclarationEntity
import app.housing3.HousingDeclarationWithBeneficiaries
import app.motorbike.MotorbikeDeclarationEntity
import app.mobile.entity.MobileDeclarationEntity
import app.mobile.entity.MobileInclusiveEntity
import app.numberscale.ComparisonOperator
import app.numberscale.NumberScaleEntity
import app.numberscale.ScaleUnit
import app.price.PricesConverter
import app.serial.IsoDateTimeConverter
import app.vehicle.MotorbikeTechnicalSpecificationEntity
import app.vehicle.MotorbikeVehicleEntity
import vehicle6.VehicleSraEntity
import app.venue.HousingType
import app.venue.Venue
import housing.options.HousingOptionsEntity
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.database.business.price.entity.PricesEntity
import q2.i_2
import q2.j_2
import q2.s_2
import q2.v_2
import java.util.ArrayList
import java.util.HashMap

/**
 * Loads related declarations in batches keyed by id. Each fetch method fills the values of the map
 * it is given in place and returns nothing, so callers read results back from that same map.
 */
class ContractDaoImpl(
    private val __db: s_2,
) : ContractDao {
    private val __stateConverter = ContractStateConverter()

    private val __dateConverter = IsoDateTimeConverter()

    private val __optionsMapper = PricesConverter()

    private val __alarmMapper = HousingConverters()

    private val __contractInsertionAdapter: j_2<ContractEntity>

    private val __contractUpdateAdapter: i_2<ContractEntity>

    /**
     * Fills each housing id in _map with its declaration and its child beneficiaries, using two
     * passes over one cursor.
     */
    private fun __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(
        _map: HashMap<String, HousingDeclarationWithBeneficiaries>,
    ) {
        val __mapKeySet: Set<String> = _map.keys
        // An empty key set issues no query, which also avoids an empty `IN ()` clause.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks.
        if (_map.size > 999) {
            // 999 matches SQLite's default cap on bound parameters. Each callback invocation
            // reruns this method on the map it receives.
            s2.d_2.a(_map, false) { _tmpMap ->
                __fetchRelationshiphousingDeclarationEntityAshousingApp3HousingDeclarationEntity(
                    _tmpMap,
                )
            }
            // Returns after the callback so the whole key set is never bound to one statement.
            return
        }
        val _stringBuilder: StringBuilder = s2.e_2.b()
        // Column indices read below follow this SELECT list. Indices 0–15 are top-level and type
        // fields, 16–20 are constructionDate, 21–25 are lorladexSize, 26–31 are location, 32–36
        // are claims, 37–38 are options and 39–44 are mobile. Inserting or reordering a column
        // shifts every index after it.
        _stringBuilder.append(
            "SELECT `id`,`productType`,`roomsCount`,`numberOfClaims`,`studentType`,`studentRentingType`,`type_isPno`,`type_isOwner`,`type_type`,`type_isSecondary`,`type_amenities`,`type_isWoodHeatingCertified`,`type_surveillanceSystem`,`type_hasLorladex`,`type_floor`,`type_isFurnished`,`type_constructionDate_betweenMin`,`type_constructionDate_betweenMax`,`type_constructionDate_type`,`type_constructionDate_value`,`type_constructionDate_unit`,`type_lorladexSize_betweenMin`,`type_lorladexSize_betweenMax`,`type_lorladexSize_type`,`type_lorladexSize_value`,`type_lorladexSize_unit`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`claims_numberOfWaterDamage`,`claims_numberOfFire`,`claims_numberOfTheftOrVandalism`,`claims_numberOfClimaticEvent`,`claims_numberOfCivilLiability`,`options_numberOfChildForMelvaVel`,`options_hasBrokenGlassExtension`,`mobile_id`,`mobile_number`,`mobile_offerCode`,`mobile_prices`,`mobile_model`,`mobile_brand` FROM `HousingDeclarationEntity` WHERE `id` IN (",
        )
        val _inputSize: Int = __mapKeySet.size
        s2.e_2.a(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        // Prepared for exactly _inputSize arguments, one per key bound below.
        val _statement: v_2 = v_2.i.a(_stringBuilder.toString(), _inputSize)
        // SQL parameter positions start at 1. Keys are bound in set iteration order, and the order
        // has no effect on an IN match.
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _statement.W0(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = s2.b_2.c(__db, _statement, true, null)
        try {
            val _itemKeyIndex: Int = s2.a_2.d(_cursor, "id")
            // Without an id column the method returns and leaves every value in _map as it was.
            if (_itemKeyIndex == -1) {
                return
            }
            // Load the child beneficiaries of every housing declaration first.
            val _collectionbeneficiaries:
                HashMap<String, ArrayList<IxdaFenEntity>> =
                HashMap<String, ArrayList<IxdaFenEntity>>()
            // First pass: one empty list per distinct housing id. A repeated id keeps its first
            // list rather than getting a new one.
            while (_cursor.moveToNext()) {
                // Column 0 is `id`, the first column in the SELECT list.
                val _tmpKey: String = _cursor.getString(0)
                if (!_collectionbeneficiaries.containsKey(_tmpKey)) {
                    _collectionbeneficiaries.put(_tmpKey, arrayListOf<IxdaFenEntity>())
                }
            }
            // Rewinds to before the first row so the second loop sees every row again. Without
            // this, the second loop starts past the end and fills nothing.
            _cursor.moveToPosition(-1)
            // Must run between the two passes. The lists this call fills are the same lists looked
            // up by id and attached to each result below.
            __fetchRelationshipchildBeneficiariesAschildApp3IxdaFenEntity(_collectionbeneficiaries)
            while (_cursor.moveToNext()) {
                val _tmpKey_1: String = _cursor.getString(_itemKeyIndex)
                // A value is replaced only when a row matches its key. Keys with no matching row
                // keep whatever value the caller stored.
                if (_map.containsKey(_tmpKey_1)) {
                    val _tmp: String
                    _tmp = _cursor.getString(0)
                    val _tmp_1: String
                    _tmp_1 = _cursor.getString(1)
                    val _tmp_2: Int
                    _tmp_2 = _cursor.getInt(2)
                    val _tmp_3: Int
                    _tmp_3 = _cursor.getInt(3)
                    val _tmp_4: HousingType?
                    if (_cursor.isNull(4)) {
                        _tmp_4 = null
                    } else {
                        val _tmp_5: String
                        _tmp_5 = _cursor.getString(4)
                        _tmp_4 = toHousingTypeValue(_tmp_5)
                    }
                    val _tmp_6: Venue?
                    if (_cursor.isNull(5)) {
                        _tmp_6 = null
                    } else {
                        val _tmp_7: String
                        _tmp_7 = _cursor.getString(5)
                        _tmp_6 = toAccommodationType(_tmp_7)
                    }
                    // Flags are stored as integers. NULL stays null, 0 becomes false and any other
                    // value becomes true, so 1 and 2 both read as true.
                    val _tmp_8: Boolean?
                    val _tmp_9: Int?
                    if (_cursor.isNull(6)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _cursor.getInt(6)
                    }
                    if (_tmp_9 == null) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _tmp_9 != 0
                    }
                    val _tmp_10: Boolean?
                    val _tmp_11: Int?
                    if (_cursor.isNull(7)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _cursor.getInt(7)
                    }
                    if (_tmp_11 == null) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _tmp_11 != 0
                    }
                    val _tmp_12: HousingKind?
                    if (_cursor.isNull(8)) {
                        _tmp_12 = null
                    } else {
                        val _tmp_13: String
                        _tmp_13 = _cursor.getString(8)
                        _tmp_12 = toHousingType(_tmp_13)
                    }
                    val _tmp_14: Boolean?
                    val _tmp_15: Int?
                    if (_cursor.isNull(9)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = _cursor.getInt(9)
                    }
                    if (_tmp_15 == null) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _tmp_15 != 0
                    }
                    val _tmp_16: List<Amenity>?
                    val _tmp_17: String?
                    if (_cursor.isNull(10)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = _cursor.getString(10)
                    }
                    // Called even when the column is NULL. toAmenities then receives null, and its
                    // result alone decides the value.
                    _tmp_16 = __alarmMapper.toAmenities(_tmp_17)
                    val _tmp_18: Boolean?
                    val _tmp_19: Int?
                    if (_cursor.isNull(11)) {
                        _tmp_19 = null
                    } else {
                        _tmp_19 = _cursor.getInt(11)
                    }
                    if (_tmp_19 == null) {
                        _tmp_18 = null
                    } else {
                        _tmp_18 = _tmp_19 != 0
                    }
                    val _tmp_20: AlarmType?
                    if (_cursor.isNull(12)) {
                        _tmp_20 = null
                    } else {
                        val _tmp_21: String
                        _tmp_21 = _cursor.getString(12)
                        _tmp_20 = toAlarmType(_tmp_21)
                    }
                    val _tmp_22: Boolean?
                    val _tmp_23: Int?
                    if (_cursor.isNull(13)) {
                        _tmp_23 = null
                    } else {
                        _tmp_23 = _cursor.getInt(13)
                    }
                    if (_tmp_23 == null) {
                        _tmp_22 = null
                    } else {
                        _tmp_22 = _tmp_23 != 0
                    }
                    val _tmp_24: Floor?
                    if (_cursor.isNull(14)) {
                        _tmp_24 = null
                    } else {
                        val _tmp_25: String
                        _tmp_25 = _cursor.getString(14)
                        _tmp_24 = toFloorLevel(_tmp_25)
                    }
                    val _tmp_26: Boolean?
                    val _tmp_27: Int?
                    if (_cursor.isNull(15)) {
                        _tmp_27 = null
                    } else {
                        _tmp_27 = _cursor.getInt(15)
                    }
                    if (_tmp_27 == null) {
                        _tmp_26 = null
                    } else {
                        _tmp_26 = _tmp_27 != 0
                    }
                    // constructionDate is null only when all five of its columns are NULL. A
                    // single non-null column is enough to build it, and then type (18) and unit
                    // (20) are read as non-null strings.
                    val _tmp_28: NumberScaleEntity?
                    if (
                        _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) &&
                            _cursor.isNull(19) && _cursor.isNull(20)
                    ) {
                        _tmp_28 = null
                    } else {
                        val _tmp_29: Double?
                        if (_cursor.isNull(16)) {
                            _tmp_29 = null
                        } else {
                            _tmp_29 = _cursor.getDouble(16)
                        }
                        val _tmp_30: Double?
                        if (_cursor.isNull(17)) {
                            _tmp_30 = null
                        } else {
                            _tmp_30 = _cursor.getDouble(17)
                        }
                        val _tmp_31: ComparisonOperator
                        val _tmp_32: String
                        _tmp_32 = _cursor.getString(18)
                        _tmp_31 = toComparisonOperator(_tmp_32)
                        val _tmp_33: Double?
                        if (_cursor.isNull(19)) {
                            _tmp_33 = null
                        } else {
                            _tmp_33 = _cursor.getDouble(19)
                        }
                        val _tmp_34: ScaleUnit
                        val _tmp_35: String
                        _tmp_35 = _cursor.getString(20)
                        _tmp_34 = toUnitType(_tmp_35)
                        _tmp_28 =
                            NumberScaleEntity(
                                betweenMin = _tmp_29,
                                betweenMax = _tmp_30,
                                type = _tmp_31,
                                value = _tmp_33,
                                unit = _tmp_34,
                            )
                    }
                    // The same all-NULL rule applies to lorladexSize over columns 21–25, with
                    // type at 23 and unit at 25 read as non-null.
                    val _tmp_36: NumberScaleEntity?
                    if (
                        _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) &&
                            _cursor.isNull(24) && _cursor.isNull(25)
                    ) {
                        _tmp_36 = null
                    } else {
                        val _tmp_37: Double?
                        if (_cursor.isNull(21)) {
                            _tmp_37 = null
                        } else {
                            _tmp_37 = _cursor.getDouble(21)
                        }
                        val _tmp_38: Double?
                        if (_cursor.isNull(22)) {
                            _tmp_38 = null
                        } else {
                            _tmp_38 = _cursor.getDouble(22)
                        }
                        val _tmp_39: ComparisonOperator
                        val _tmp_40: String
                        _tmp_40 = _cursor.getString(23)
                        _tmp_39 = toComparisonOperator(_tmp_40)
                        val _tmp_41: Double?
                        if (_cursor.isNull(24)) {
                            _tmp_41 = null
                        } else {
                            _tmp_41 = _cursor.getDouble(24)
                        }
                        val _tmp_42: ScaleUnit
                        val _tmp_43: String
                        _tmp_43 = _cursor.getString(25)
                        _tmp_42 = toUnitType(_tmp_43)
                        _tmp_36 =
                            NumberScaleEntity(
                                betweenMin = _tmp_37,
                                betweenMax = _tmp_38,
                                type = _tmp_39,
                                value = _tmp_41,
                                unit = _tmp_42,
                            )
                    }
                    // The type group is always built, even when every flag in it is null. Only its
                    // two scale fields can be null.
                    val _tmp_44: HousingTypeEntity
                    _tmp_44 =
                        HousingTypeEntity(
                            isPno = _tmp_8,
                            isOwner = _tmp_10,
                            type = _tmp_12,
                            isSecondary = _tmp_14,
                            amenities = _tmp_16,
                            isWoodHeatingCertified = _tmp_18,
                            surveillanceSystem = _tmp_20,
                            hasLorladex = _tmp_22,
                            floor = _tmp_24,
                            isFurnished = _tmp_26,
                            constructionDate = _tmp_28,
                            lorladexSize = _tmp_36,
                        )
                    // The address is always built. A row whose six location columns are all NULL
                    // yields an AddressEntity full of nulls, not a null address.
                    val _tmp_45: AddressEntity
                    val _tmp_46: String?
                    if (_cursor.isNull(26)) {
                        _tmp_46 = null
                    } else {
                        _tmp_46 = _cursor.getString(26)
                    }
                    val _tmp_47: String?
                    if (_cursor.isNull(27)) {
                        _tmp_47 = null
                    } else {
                        _tmp_47 = _cursor.getString(27)
                    }
                    val _tmp_48: String?
                    if (_cursor.isNull(28)) {
                        _tmp_48 = null
                    } else {
                        _tmp_48 = _cursor.getString(28)
                    }
                    val _tmp_49: String?
                    if (_cursor.isNull(29)) {
                        _tmp_49 = null
                    } else {
                        _tmp_49 = _cursor.getString(29)
                    }
                    val _tmp_50: String?
                    if (_cursor.isNull(30)) {
                        _tmp_50 = null
                    } else {
                        _tmp_50 = _cursor.getString(30)
                    }
                    val _tmp_51: String?
                    if (_cursor.isNull(31)) {
                        _tmp_51 = null
                    } else {
                        _tmp_51 = _cursor.getString(31)
                    }
                    _tmp_45 =
                        AddressEntity(
                            identifier = _tmp_46,
                            town = _tmp_47,
                            zipCode = _tmp_48,
                            country = _tmp_49,
                            address = _tmp_50,
                            additional = _tmp_51,
                        )
                    // Claims are null only when all five counts are NULL. Otherwise all five are
                    // read with getInt and no per-column null check, unlike the nullable counts in
                    // the motorbike claims.
                    val _tmp_52: HousingClaims?
                    if (
                        _cursor.isNull(32) && _cursor.isNull(33) && _cursor.isNull(34) &&
                            _cursor.isNull(35) && _cursor.isNull(36)
                    ) {
                        _tmp_52 = null
                    } else {
                        val _tmp_53: Int
                        _tmp_53 = _cursor.getInt(32)
                        val _tmp_54: Int
                        _tmp_54 = _cursor.getInt(33)
                        val _tmp_55: Int
                        _tmp_55 = _cursor.getInt(34)
                        val _tmp_56: Int
                        _tmp_56 = _cursor.getInt(35)
                        val _tmp_57: Int
                        _tmp_57 = _cursor.getInt(36)
                        _tmp_52 =
                            HousingClaims(
                                numberOfWaterDamage = _tmp_53,
                                numberOfFire = _tmp_54,
                                numberOfTheftOrVandalism = _tmp_55,
                                numberOfClimaticEvent = _tmp_56,
                                numberOfCivilLiability = _tmp_57,
                            )
                    }
                    // Options are always built, and both of their fields may be null.
                    val _tmp_58: HousingOptionsEntity
                    val _tmp_59: Int?
                    if (_cursor.isNull(37)) {
                        _tmp_59 = null
                    } else {
                        _tmp_59 = _cursor.getInt(37)
                    }
                    val _tmp_60: Boolean?
                    val _tmp_61: Int?
                    if (_cursor.isNull(38)) {
                        _tmp_61 = null
                    } else {
                        _tmp_61 = _cursor.getInt(38)
                    }
                    if (_tmp_61 == null) {
                        _tmp_60 = null
                    } else {
                        _tmp_60 = _tmp_61 != 0
                    }
                    _tmp_58 =
                        HousingOptionsEntity(
                            numberOfChildForMelvaVel = _tmp_59,
                            hasBrokenGlassExtension = _tmp_60,
                        )
                    // Mobile is null only when all six of its columns are NULL. Otherwise
                    // offerCode, model and brand are read as non-null strings, while id and number
                    // may be null.
                    val _tmp_62: MobileInclusiveEntity?
                    if (
                        _cursor.isNull(39) && _cursor.isNull(40) && _cursor.isNull(41) &&
                            _cursor.isNull(42) && _cursor.isNull(43) && _cursor.isNull(44)
                    ) {
                        _tmp_62 = null
                    } else {
                        val _tmp_63: String?
                        if (_cursor.isNull(39)) {
                            _tmp_63 = null
                        } else {
                            _tmp_63 = _cursor.getString(39)
                        }
                        val _tmp_64: String?
                        if (_cursor.isNull(40)) {
                            _tmp_64 = null
                        } else {
                            _tmp_64 = _cursor.getString(40)
                        }
                        val _tmp_65: String
                        _tmp_65 = _cursor.getString(41)
                        val _tmp_66: PricesEntity
                        val _tmp_67: String?
                        if (_cursor.isNull(42)) {
                            _tmp_67 = null
                        } else {
                            _tmp_67 = _cursor.getString(42)
                        }
                        val _tmp_70: PricesEntity? = __optionsMapper.toPrices(_tmp_67)
                        // A present mobile whose prices convert to null makes error() throw
                        // IllegalStateException. That aborts the whole fetch, and values already
                        // set for earlier rows stay set.
                        if (_tmp_70 == null) {
                            error("Expected NON-NULL 'fr.melrovik.database.business.price.entity.PricesEntity', but it was NULL.")
                        } else {
                            _tmp_66 = _tmp_70
                        }
                        val _tmp_68: String
                        _tmp_68 = _cursor.getString(43)
                        val _tmp_69: String
                        _tmp_69 = _cursor.getString(44)
                        _tmp_62 =
                            MobileInclusiveEntity(
                                id = _tmp_63,
                                number = _tmp_64,
                                offerCode = _tmp_65,
                                prices = _tmp_66,
                                model = _tmp_68,
                                brand = _tmp_69,
                            )
                    }
                    val _tmpRelation: HousingDeclarationEntity
                    _tmpRelation =
                        HousingDeclarationEntity(
                            id = _tmp,
                            productType = _tmp_1,
                            roomsCount = _tmp_2,
                            numberOfClaims = _tmp_3,
                            address = _tmp_45,
                            claims = _tmp_52,
                            options = _tmp_58,
                            studentType = _tmp_4,
                            mobile = _tmp_62,
                            studentRentingType = _tmp_6,
                            type = _tmp_44,
                        )
                    val _tmpRelationKey: String
                    _tmpRelationKey = _cursor.getString(0)
                    // getValue throws when a key is absent. Here it finds the key because the
                    // first pass added every id read from column 0, provided the call above keeps
                    // those keys.
                    val _tmpBeneficiariesCollection: ArrayList<IxdaFenEntity> =
                        _collectionbeneficiaries.getValue(_tmpRelationKey)
                    // _tmpKey_1 and _tmpRelationKey hold the same value, because both come from
                    // the id column.
                    _map[_tmpKey_1] =
                        HousingDeclarationWithBeneficiaries(
                            housing = _tmpRelation,
                            beneficiaries = _tmpBeneficiariesCollection,
                        )
                }
            }
        } finally {
            // Runs on every exit path, including the early return, a thrown converter error and
            // the normal end.
            _cursor.close()
        }
    }

    /**
     * Fills each mobile id in _map with its declaration, built from three non-null columns.
     */
    private fun __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(
        _map: HashMap<String, MobileDeclarationEntity>,
    ) {
        // An empty key set issues no query.
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks.
        if (_map.size > 999) {
            // Each callback invocation reruns this method on the map it receives.
            s2.d_2.a(_map, false) { _tmpMap ->
                __fetchRelationshipmobileDeclarationEntityAsmobileApp3MobileDeclarationEntity(
                    _tmpMap,
                )
            }
            return
        }
        val _stringBuilder: StringBuilder = s2.e_2.b()
        _stringBuilder.append(
            "SELECT `id`,`model`,`brand` FROM `MobileDeclarationEntity` WHERE `id` IN (",
        )
        val _inputSize: Int = __mapKeySet.size
        s2.e_2.a(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        // Prepared for exactly _inputSize arguments, one per key bound below.
        val _statement: v_2 = v_2.i.a(_stringBuilder.toString(), _inputSize)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _statement.W0(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = s2.b_2.c(__db, _statement, false, null)
        try {
            val _itemKeyIndex: Int = s2.a_2.d(_cursor, "id")
            // Without an id column the method returns and leaves every value in _map unchanged.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                // Only matching keys are overwritten. Keys with no row keep their existing value.
                if (_map.containsKey(_tmpKey)) {
                    val _tmp: String
                    // Columns follow the SELECT order: 0 is id, 1 is model, 2 is brand.
                    _tmp = _cursor.getString(0)
                    val _tmp_1: String
                    _tmp_1 = _cursor.getString(1)
                    val _tmp_2: String
                    _tmp_2 = _cursor.getString(2)
                    val _tmpRelation: MobileDeclarationEntity
                    _tmpRelation =
                        MobileDeclarationEntity(
                            id = _tmp,
                            model = _tmp_1,
                            brand = _tmp_2,
                        )
                    _map[_tmpKey] = _tmpRelation
                }
            }
        } finally {
            // Closes the cursor on both the early return and the normal end.
            _cursor.close()
        }
    }

    /**
     * Fills each motorbike id in _map with its declaration, including the vehicle, address and
     * both claim histories.
     */
    private fun __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(
        _map: HashMap<String, MotorbikeDeclarationEntity>,
    ) {
        // An empty key set issues no query.
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks.
        if (_map.size > 999) {
            // Each callback invocation reruns this method on the map it receives.
            s2.d_2.a(_map, false) { _tmpMap ->
                __fetchRelationshipmotorbikeDeclarationEntityAsmotorbikeApp3MotorbikeDeclarationEntity(
                    _tmpMap,
                )
            }
            return
        }
        val _stringBuilder: StringBuilder = s2.e_2.b()
        // Column indices below follow this SELECT list. Indices 0–11 are top-level fields, 12–15
        // are vehicle, 16–17 are sra, 18–26 are specs, 27–32 are location, 33–36 are motoDisasters
        // and 37–40 are autoDisasters. Inserting or reordering a column shifts every index after
        // it.
        _stringBuilder.append(
            "SELECT `id`,`acquisitionMode`,`acquisitionDate`,`usage`,`birthDate`,`drivingLicenseType`,`drivingLicenseDate`,`isParkedOutside`,`motoMonthsSeniority`,`motoBonus`,`carMonthsSeniority`,`carBonus`,`vehicle_id`,`vehicle_licensePlate`,`vehicle_registrationDate`,`vehicle_salesStartYear`,`vehicle_sra_sClass`,`vehicle_sra_sGroup`,`vehicle_specs_brand`,`vehicle_specs_model`,`vehicle_specs_category`,`vehicle_specs_wheels`,`vehicle_specs_weight`,`vehicle_specs_realCC`,`vehicle_specs_commercialCC`,`vehicle_specs_realPowerCEE`,`vehicle_specs_realPowerDIN`,`location_identifier`,`location_town`,`location_zipCode`,`location_country`,`location_address`,`location_additional`,`motoDisasters_corporal`,`motoDisasters_materialNotResponsible`,`motoDisasters_materialResponsible`,`motoDisasters_thefts`,`autoDisasters_corporal`,`autoDisasters_materialNotResponsible`,`autoDisasters_materialResponsible`,`autoDisasters_thefts` FROM `MotorbikeDeclarationEntity` WHERE `id` IN (",
        )
        val _inputSize: Int = __mapKeySet.size
        s2.e_2.a(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        // Prepared for exactly _inputSize arguments, one per key bound below.
        val _statement: v_2 = v_2.i.a(_stringBuilder.toString(), _inputSize)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _statement.W0(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = s2.b_2.c(__db, _statement, false, null)
        try {
            val _itemKeyIndex: Int = s2.a_2.d(_cursor, "id")
            // Without an id column the method returns and leaves every value in _map unchanged.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: String = _cursor.getString(_itemKeyIndex)
                // Only matching keys are overwritten. Keys with no row keep their existing value.
                if (_map.containsKey(_tmpKey)) {
                    val _tmp: String
                    _tmp = _cursor.getString(0)
                    val _tmp_1: String
                    _tmp_1 = _cursor.getString(1)
                    // acquisitionDate is the only top-level Long checked for NULL. birthDate and
                    // drivingLicenseDate are read as plain Long.
                    val _tmp_2: Long?
                    if (_cursor.isNull(2)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getLong(2)
                    }
                    val _tmp_4: String
                    _tmp_4 = _cursor.getString(3)
                    val _tmp_5: Long
                    _tmp_5 = _cursor.getLong(4)
                    val _tmp_7: String
                    _tmp_7 = _cursor.getString(5)
                    val _tmp_8: Long
                    _tmp_8 = _cursor.getLong(6)
                    val _tmp_10: Boolean
                    // Unlike the housing flags there is no null check here, so isParkedOutside is
                    // always a plain Boolean, with 0 read as false and anything else as true.
                    _tmp_10 = _cursor.getInt(7) != 0
                    val _tmp_11: Int
                    _tmp_11 = _cursor.getInt(8)
                    val _tmp_12: Double
                    _tmp_12 = _cursor.getDouble(9)
                    // carMonthsSeniority and carBonus are nullable, while the moto counterparts at
                    // 8 and 9 are not.
                    val _tmp_13: Int?
                    if (_cursor.isNull(10)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = _cursor.getInt(10)
                    }
                    val _tmp_14: Double?
                    if (_cursor.isNull(11)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _cursor.getDouble(11)
                    }
                    val _tmp_15: String?
                    if (_cursor.isNull(12)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = _cursor.getString(12)
                    }
                    val _tmp_16: String?
                    if (_cursor.isNull(13)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = _cursor.getString(13)
                    }
                    val _tmp_17: String?
                    if (_cursor.isNull(14)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = _cursor.getString(14)
                    }
                    val _tmp_18: String?
                    if (_cursor.isNull(15)) {
                        _tmp_18 = null
                    } else {
                        _tmp_18 = _cursor.getString(15)
                    }
                    // sra is built from two non-null strings, so sClass and sGroup must both be
                    // present in every row.
                    val _tmp_19: String
                    _tmp_19 = _cursor.getString(16)
                    val _tmp_20: String
                    _tmp_20 = _cursor.getString(17)
                    val _tmp_21: VehicleSraEntity
                    _tmp_21 =
                        VehicleSraEntity(
                            sClass = _tmp_19,
                            sGroup = _tmp_20,
                        )
                    val _tmp_22: String
                    _tmp_22 = _cursor.getString(18)
                    val _tmp_23: String
                    _tmp_23 = _cursor.getString(19)
                    val _tmp_24: String
                    _tmp_24 = _cursor.getString(20)
                    // wheels and weight are read as plain Int. Only the four engine fields from
                    // index 23 onward may be null.
                    val _tmp_25: Int
                    _tmp_25 = _cursor.getInt(21)
                    val _tmp_26: Int
                    _tmp_26 = _cursor.getInt(22)
                    val _tmp_27: String?
                    if (_cursor.isNull(23)) {
                        _tmp_27 = null
                    } else {
                        _tmp_27 = _cursor.getString(23)
                    }
                    val _tmp_28: String?
                    if (_cursor.isNull(24)) {
                        _tmp_28 = null
                    } else {
                        _tmp_28 = _cursor.getString(24)
                    }
                    val _tmp_29: String?
                    if (_cursor.isNull(25)) {
                        _tmp_29 = null
                    } else {
                        _tmp_29 = _cursor.getString(25)
                    }
                    val _tmp_30: String?
                    if (_cursor.isNull(26)) {
                        _tmp_30 = null
                    } else {
                        _tmp_30 = _cursor.getString(26)
                    }
                    val _tmp_31: MotorbikeTechnicalSpecificationEntity
                    _tmp_31 =
                        MotorbikeTechnicalSpecificationEntity(
                            brand = _tmp_22,
                            model = _tmp_23,
                            category = _tmp_24,
                            wheels = _tmp_25,
                            weight = _tmp_26,
                            realCC = _tmp_27,
                            commercialCC = _tmp_28,
                            realPowerCEE = _tmp_29,
                            realPowerDIN = _tmp_30,
                        )
                    // The vehicle is always built. Its id, plate, registration date and sales year
                    // may be null, while sra and specs never are.
                    val _tmp_32: MotorbikeVehicleEntity
                    _tmp_32 =
                        MotorbikeVehicleEntity(
                            id = _tmp_15,
                            licensePlate = _tmp_16,
                            sra = _tmp_21,
                            specs = _tmp_31,
                            registrationDate = _tmp_17,
                            salesStartYear = _tmp_18,
                        )
                    // The address is always built, even when all six location columns are NULL.
                    val _tmp_33: AddressEntity
                    val _tmp_34: String?
                    if (_cursor.isNull(27)) {
                        _tmp_34 = null
                    } else {
                        _tmp_34 = _cursor.getString(27)
                    }
                    val _tmp_35: String?
                    if (_cursor.isNull(28)) {
                        _tmp_35 = null
                    } else {
                        _tmp_35 = _cursor.getString(28)
                    }
                    val _tmp_36: String?
                    if (_cursor.isNull(29)) {
                        _tmp_36 = null
                    } else {
                        _tmp_36 = _cursor.getString(29)
                    }
                    val _tmp_37: String?
                    if (_cursor.isNull(30)) {
                        _tmp_37 = null
                    } else {
                        _tmp_37 = _cursor.getString(30)
                    }
                    val _tmp_38: String?
                    if (_cursor.isNull(31)) {
                        _tmp_38 = null
                    } else {
                        _tmp_38 = _cursor.getString(31)
                    }
                    val _tmp_39: String?
                    if (_cursor.isNull(32)) {
                        _tmp_39 = null
                    } else {
                        _tmp_39 = _cursor.getString(32)
                    }
                    _tmp_33 =
                        AddressEntity(
                            identifier = _tmp_34,
                            town = _tmp_35,
                            zipCode = _tmp_36,
                            country = _tmp_37,
                            address = _tmp_38,
                            additional = _tmp_39,
                        )
                    // motoDisasters is null only when all four of its columns are NULL. Otherwise
                    // each count stays nullable, so a row with only thefts = 1 gives
                    // ClaimsHistory(null, null, null, 1).
                    val _tmp_40: ClaimsHistory?
                    if (
                        _cursor.isNull(33) && _cursor.isNull(34) &&
                            _cursor.isNull(35) && _cursor.isNull(36)
                    ) {
                        _tmp_40 = null
                    } else {
                        val _tmp_41: Int?
                        if (_cursor.isNull(33)) {
                            _tmp_41 = null
                        } else {
                            _tmp_41 = _cursor.getInt(33)
                        }
                        val _tmp_42: Int?
                        if (_cursor.isNull(34)) {
                            _tmp_42 = null
                        } else {
                            _tmp_42 = _cursor.getInt(34)
                        }
                        val _tmp_43: Int?
                        if (_cursor.isNull(35)) {
                            _tmp_43 = null
                        } else {
                            _tmp_43 = _cursor.getInt(35)
                        }
                        val _tmp_44: Int?
                        if (_cursor.isNull(36)) {
                            _tmp_44 = null
                        } else {
                            _tmp_44 = _cursor.getInt(36)
                        }
                        _tmp_40 =
                            ClaimsHistory(
                                corporal = _tmp_41,
                                materialNotResponsible = _tmp_42,
                                materialResponsible = _tmp_43,
                                thefts = _tmp_44,
                            )
                    }
                    // The same all-NULL rule applies to autoDisasters over columns 37–40.
                    val _tmp_45: ClaimsHistory?
                    if (
                        _cursor.isNull(37) && _cursor.isNull(38) &&
                            _cursor.isNull(39) && _cursor.isNull(40)
                    ) {
                        _tmp_45 = null
                    } else {
                        val _tmp_46: Int?
                        if (_cursor.isNull(37)) {
                            _tmp_46 = null
                        } else {
                            _tmp_46 = _cursor.getInt(37)
                        }
                        val _tmp_47: Int?
                        if (_cursor.isNull(38)) {
                            _tmp_47 = null
                        } else {
                            _tmp_47 = _cursor.getInt(38)
                        }
                        val _tmp_48: Int?
                        if (_cursor.isNull(39)) {
                            _tmp_48 = null
                        } else {
                            _tmp_48 = _cursor.getInt(39)
                        }
                        val _tmp_49: Int?
                        if (_cursor.isNull(40)) {
                            _tmp_49 = null
                        } else {
                            _tmp_49 = _cursor.getInt(40)
                        }
                        _tmp_45 =
                            ClaimsHistory(
                                corporal = _tmp_46,
                                materialNotResponsible = _tmp_47,
                                materialResponsible = _tmp_48,
                                thefts = _tmp_49,
                            )
                    }
                    val _tmpRelation: MotorbikeDeclarationEntity
                    _tmpRelation =
                        MotorbikeDeclarationEntity(
                            id = _tmp,
                            acquisitionMode = _tmp_1,
                            vehicle = _tmp_32,
                            acquisitionDate = _tmp_2,
                            usage = _tmp_4,
                            address = _tmp_33,
                            birthDate = _tmp_5,
                            drivingLicenseType = _tmp_7,
                            drivingLicenseDate = _tmp_8,
                            motoDisasters = _tmp_40,
                            autoDisasters = _tmp_45,
                            isParkedOutside = _tmp_10,
                            motoMonthsSeniority = _tmp_11,
                            motoBonus = _tmp_12,
                            carMonthsSeniority = _tmp_13,
                            carBonus = _tmp_14,
                        )
                    _map[_tmpKey] = _tmpRelation
                }
            }
        } finally {
            // Closes the cursor on both the early return and the normal end.
            _cursor.close()
        }
    }

    public companion object {
        /**
         * Returns an empty list, so no converter class is listed as required.
         */
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
