package child

import fr.melrovik.melrovikApi.frontOffice.models.ChildDto
import java.time.format.DateTimeFormatter

/**
 * Missing names and birth date are sent as empty strings; the birth date as dd/MM/yyyy.
 */
fun ChildData.toChildDto() = ChildDto(
    firstname = firstName.orEmpty(),
    lastname = lastName.orEmpty(),
    birthdate = birthdate?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")).orEmpty(),
)
