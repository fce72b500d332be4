package unnamed

import java.util.Calendar

/**
 * The app's part of ValueFactory (the rest, library roles, is not built): the sign-change
 * finders of the Rasi Turn screen and its PDF, one per body. Each returns rows of
 * {from sign, date-time, to sign}.
 */
class ValueFactory(val kind: Byte) {
    /**
     * Builds a fresh AstroChart into the shared companion chart, replacing whatever chart an
     * earlier call left there.
     */
    constructor(lat: Double, lon: Double, tz: Double, startDate: Calendar, endDate: Calendar) : this(4) {
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()
        startCal.time = startDate.time
        val startYear = startCal.get(Calendar.YEAR)
        val startMonth = startCal.get(Calendar.MONTH)
        val startDay = startCal.get(Calendar.DAY_OF_MONTH)
        endCal.time = endDate.time
        val endYear = endCal.get(Calendar.YEAR)
        val endMonth = endCal.get(Calendar.MONTH)
        val endDay = endCal.get(Calendar.DAY_OF_MONTH)
        // Fresh chart with empty tables and the fixed label sets
        chart = AstroChart().apply {
            // The table sizes match the label sets below: 14 planet names and abbreviations, 12
            // signs, and 23 longitudes and labels.
            bhavaTable = Array(23) { IntArray(12) }
            bhavaBoundaries = Array(13) { DoubleArray(3) }
            aspectTable = Array(8) { IntArray(13) }
            dasaState = DasaState()
            this.chart = null
            labels = arrayOf(
                "Ascendant",
                "Sun",
                "Moon",
                "Mars",
                "Mercury",
                "Jupiter",
                "Venus",
                "Saturn",
                "Rahu",
                "Ketu",
                "Mandi",
                "Uranas",
                "Neptune",
                "Pluto",
            )
            planetAbbrevs = arrayOf("Asc", "Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Ra", "Ke", "Md", "Ur", "Ne", "Pl")
            houseNames = arrayOf("Mes", "Vris", "Mit", "Kar", "Sim", "Kan", "Tul", "Vri", "Dha", "Mak", "Kum", "Min")
            // Indexed in step with dashaLords, so Ketu gets 7 and Venus gets 20. The nine periods
            // sum to 120 (7+20+6+10+7+18+16+19+17), and reordering one array without the other
            // mismatches lords and years.
            dasaYears = intArrayOf(7, 20, 6, 10, 7, 18, 16, 19, 17)
            dashaLords = arrayOf("Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury")
            planetLongitudes = DoubleArray(23)
            planetDegreeStrings = arrayOfNulls<String>(23)
            birthCalendar = Calendar.getInstance()
            latitude = lat
            longitude = lon
            offset = tz
        }
    }

    companion object {
        var chart: AstroChart? = null
        val signNames = arrayOf(
            "Mes",
            "Vris",
            "Mit",
            "Kar",
            "Sim",
            "Kan",
            "Tul",
            "Vri",
            "Dha",
            "Mak",
            "Kum",
            "Min",
        )

        /**
         * Rows are [fromSign, date-time, toSign], one per sign change of Jupiter's longitude
         * (moonLongitudeAt, as the chart's planetLongitudes[5] is moonLongitude(t)) from
         * startDate up to endDate. Sign index is longitude / 30, so 95.5 degrees gives 3 ("Kar").
         * A start on or after endDate gives zero rows.
         */
        @JvmStatic
        fun findSignIntervals(startDate: Calendar, endDate: Calendar, offset: Double, enabled: Boolean): Array<Array<String>> {
            // Disabled returns a single row of blank padding, not an empty array.
            if (!enabled) {
                return arrayOf(arrayOf("               ", "              "))
            }
            val list = mutableListOf<String>()
            val calendar = Calendar.getInstance()
            calendar.time = startDate.time
            calendar.clear(Calendar.HOUR)
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            var lastSignIndex =
                (AstroChart.moonLongitudeAt(calendar, offset) / 30.0).toInt()
            var safetyLimit = 0
            while (calendar.before(endDate)) {
                // Narrow the sign change down by day, then hour, then minute
                do {
                    calendar.add(5, 1)
                } while ((AstroChart.moonLongitudeAt(calendar, offset) / 30.0).toInt() == lastSignIndex)
                calendar.add(5, -1)
                do {
                    calendar.add(10, 1)
                } while ((AstroChart.moonLongitudeAt(calendar, offset) / 30.0).toInt() == lastSignIndex)
                calendar.add(10, -1)
                var signIndex: Int
                do {
                    calendar.add(12, 1)
                    signIndex =
                        (AstroChart.moonLongitudeAt(calendar, offset) / 30.0).toInt()
                } while (signIndex == lastSignIndex)
                list.add("${signNames[lastSignIndex]};" + VedicCalendar.formatShortDateTime(calendar.time) + ";${signNames[signIndex]}")
                // Skip a day past the recorded change so the next search cannot find the same
                // boundary again.
                calendar.add(5, 1)
                ++safetyLimit
                // Stops after the 101st row even if endDate is not reached.
                if (safetyLimit > 100) break
                lastSignIndex = signIndex
            }
            return Array(list.size) { i ->
                list[i].split(";").toTypedArray()
            }
        }

        /**
         * Searches hour by hour with no day step, and there is no day skip after a change. The
         * next search starts from the minute just past the previous change.
         */
        @JvmStatic
        fun findSignIntervalsHourly(startDate: Calendar, endDate: Calendar, lat: Double, lon: Double, offset: Double, enabled: Boolean): Array<Array<String>> {
            if (!enabled) {
                return arrayOf(arrayOf("               ", "              "))
            }
            val list = mutableListOf<String>()
            val calendar = Calendar.getInstance()
            calendar.time = startDate.time
            calendar.clear(Calendar.HOUR)
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            var lastSignIndex =
                (AstroChart.computeAscendant(lat, lon, offset, calendar) / 30.0).toInt()
            var safetyLimit = 0
            while (true) {
                if (calendar.before(endDate)) {
                    val prevSignIndex = lastSignIndex
                    do {
                        calendar.add(10, 1)
                    } while ((AstroChart.computeAscendant(lat, lon, offset, calendar) / 30.0).toInt() == prevSignIndex)
                    calendar.add(10, -1)
                    do {
                        calendar.add(12, 1)
                        lastSignIndex =
                            (AstroChart.computeAscendant(lat, lon, offset, calendar) / 30.0).toInt()
                    } while (lastSignIndex == prevSignIndex)
                    // The 101st row ends the loop; otherwise the loop also ends once the calendar
                    // reaches endDate.
                    list.add("${signNames[prevSignIndex]};" + VedicCalendar.formatShortDateTime(calendar.time) + ";${signNames[lastSignIndex]}")
                    ++safetyLimit
                    if (safetyLimit <= 100) {
                        continue
                    }
                }
                break
            }
            return Array(list.size) { i ->
                list[i].split(";").toTypedArray()
            }
        }

        /**
         * Same day/hour/minute search as findSignIntervals, applied to marsLongitudeAt.
         */
        @JvmStatic
        fun findSignIntervalsBySpan(startDate: Calendar, endDate: Calendar, offset: Double, enabled: Boolean): Array<Array<String>> {
            if (!enabled) {
                return arrayOf(arrayOf("               ", "              "))
            }
            val list = mutableListOf<String>()
            val calendar = Calendar.getInstance()
            calendar.time = startDate.time
            calendar.clear(Calendar.HOUR)
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            var lastSignIndex =
                (AstroChart.marsLongitudeAt(calendar, offset) / 30.0).toInt()
            var safetyLimit = 0
            while (calendar.before(endDate)) {
                do {
                    calendar.add(5, 1)
                } while ((AstroChart.marsLongitudeAt(calendar, offset) / 30.0).toInt() == lastSignIndex)
                calendar.add(5, -1)
                do {
                    calendar.add(10, 1)
                } while ((AstroChart.marsLongitudeAt(calendar, offset) / 30.0).toInt() == lastSignIndex)
                calendar.add(10, -1)
                var signIndex: Int
                do {
                    calendar.add(12, 1)
                    signIndex = (AstroChart.marsLongitudeAt(calendar, offset) / 30.0).toInt()
                } while (signIndex == lastSignIndex)
                list.add("${signNames[lastSignIndex]};" + VedicCalendar.formatShortDateTime(calendar.time) + ";${signNames[signIndex]}")
                calendar.add(5, 1)
                ++safetyLimit
                if (safetyLimit > 100) break
                lastSignIndex = signIndex
            }
            return Array(list.size) { i ->
                list[i].split(";").toTypedArray()
            }
        }

        /**
         * Same search applied to mercuryLongitudeAt.
         */
        @JvmStatic
        fun findSignIntervalsByMode(startDate: Calendar, endDate: Calendar, offset: Double, enabled: Boolean): Array<Array<String>> {
            if (!enabled) {
                return arrayOf(arrayOf("               ", "              "))
            }
            val list = mutableListOf<String>()
            val calendar = Calendar.getInstance()
            calendar.time = startDate.time
            calendar.clear(Calendar.HOUR)
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            var lastSignIndex =
                (AstroChart.mercuryLongitudeAt(calendar, offset) / 30.0).toInt()
            var safetyLimit = 0
            while (calendar.before(endDate)) {
                do {
                    calendar.add(5, 1)
                } while ((AstroChart.mercuryLongitudeAt(calendar, offset) / 30.0).toInt() == lastSignIndex)
                calendar.add(5, -1)
                do {
                    calendar.add(10, 1)
                } while ((AstroChart.mercuryLongitudeAt(calendar, offset) / 30.0).toInt() == lastSignIndex)
                calendar.add(10, -1)
                var signIndex: Int
                do {
                    calendar.add(12, 1)
                    signIndex =
                        (AstroChart.mercuryLongitudeAt(calendar, offset) / 30.0).toInt()
                } while (signIndex == lastSignIndex)
                list.add("${signNames[lastSignIndex]};" + VedicCalendar.formatShortDateTime(calendar.time) + ";${signNames[signIndex]}")
                calendar.add(5, 1)
                ++safetyLimit
                if (safetyLimit > 100) break
                lastSignIndex = signIndex
            }
            return Array(list.size) { i ->
                list[i].split(";").toTypedArray()
            }
        }

        /**
         * Component 1, 2 or 3 picks element 0, 1 or 2 of lunarLongitudes.
         */
        @JvmStatic
        fun findSignIntervalsByComponent(startDate: Calendar, endDate: Calendar, offset: Double, component: Int, enabled: Boolean): Array<Array<String>> {
            if (!enabled) {
                return arrayOf(arrayOf("               ", "              "))
            }
            val list = mutableListOf<String>()
            val calendar = Calendar.getInstance()
            calendar.time = startDate.time
            calendar.clear(Calendar.HOUR)
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            val lunarValues =
                AstroChart.lunarLongitudes(calendar, offset)
            var lastSignIndex = 0
            if (component == 1) {
                lastSignIndex = (lunarValues[0] / 30.0).toInt()
            } else if (component == 2) {
                lastSignIndex = (lunarValues[1] / 30.0).toInt()
            } else if (component == 3) {
                lastSignIndex = (lunarValues[2] / 30.0).toInt()
            }
            var safetyLimit = 0
            while (calendar.before(endDate)) {
                // Any other component keeps the previous index
                var signIndex = lastSignIndex
                do {
                    calendar.add(5, 1)
                    val recheckValues = AstroChart.lunarLongitudes(
                        calendar,
                        offset,
                    )
                    signIndex =
                        when (component) {
                            1 -> (recheckValues[0] / 30.0).toInt()
                            2 -> (recheckValues[1] / 30.0).toInt()
                            3 -> (recheckValues[2] / 30.0).toInt()
                            else -> signIndex
                        }
                } while (signIndex == lastSignIndex)
                calendar.add(5, -1)
                // Each finer search restarts from the old sign index before stepping.
                signIndex = lastSignIndex
                do {
                    calendar.add(10, 1)
                    val recheckValues = AstroChart.lunarLongitudes(
                        calendar,
                        offset,
                    )
                    signIndex =
                        when (component) {
                            1 -> (recheckValues[0] / 30.0).toInt()
                            2 -> (recheckValues[1] / 30.0).toInt()
                            3 -> (recheckValues[2] / 30.0).toInt()
                            else -> signIndex
                        }
                } while (signIndex == lastSignIndex)
                calendar.add(10, -1)
                signIndex = lastSignIndex
                do {
                    calendar.add(12, 1)
                    val recheckValues = AstroChart.lunarLongitudes(
                        calendar,
                        offset,
                    )
                    signIndex =
                        when (component) {
                            1 -> (recheckValues[0] / 30.0).toInt()
                            2 -> (recheckValues[1] / 30.0).toInt()
                            3 -> (recheckValues[2] / 30.0).toInt()
                            else -> signIndex
                        }
                } while (signIndex == lastSignIndex)
                list.add("${signNames[lastSignIndex]};" + VedicCalendar.formatShortDateTime(calendar.time) + ";${signNames[signIndex]}")
                calendar.add(5, 1)
                ++safetyLimit
                // This search allows up to 201 rows, double the cap of the others.
                if (safetyLimit > 200) break
                lastSignIndex = signIndex
            }
            return Array(list.size) { i ->
                list[i].split(";").toTypedArray()
            }
        }

        /**
         * Same search applied to mercuryLongitudeAt2.
         */
        @JvmStatic
        fun findSignIntervalsByNode(startDate: Calendar, endDate: Calendar, offset: Double, enabled: Boolean): Array<Array<String>> {
            if (!enabled) {
                return arrayOf(arrayOf("               ", "              "))
            }
            val list = mutableListOf<String>()
            val calendar = Calendar.getInstance()
            calendar.time = startDate.time
            calendar.clear(Calendar.HOUR)
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            var lastSignIndex =
                (AstroChart.mercuryLongitudeAt2(calendar, offset) / 30.0).toInt()
            var safetyLimit = 0
            while (calendar.before(endDate)) {
                do {
                    calendar.add(5, 1)
                } while ((AstroChart.mercuryLongitudeAt2(calendar, offset) / 30.0).toInt() == lastSignIndex)
                calendar.add(5, -1)
                do {
                    calendar.add(10, 1)
                } while ((AstroChart.mercuryLongitudeAt2(calendar, offset) / 30.0).toInt() == lastSignIndex)
                calendar.add(10, -1)
                var signIndex: Int
                do {
                    calendar.add(12, 1)
                    signIndex =
                        (AstroChart.mercuryLongitudeAt2(calendar, offset) / 30.0).toInt()
                } while (signIndex == lastSignIndex)
                list.add("${signNames[lastSignIndex]};" + VedicCalendar.formatShortDateTime(calendar.time) + ";${signNames[signIndex]}")
                calendar.add(5, 1)
                ++safetyLimit
                if (safetyLimit > 100) break
                lastSignIndex = signIndex
            }
            return Array(list.size) { i ->
                list[i].split(";").toTypedArray()
            }
        }

        /**
         * Same search applied to sunLongitudeAt, but with no row cap. The loop ends only when the
         * calendar passes endDate.
         */
        @JvmStatic
        fun findSignIntervalsByQuality(startDate: Calendar, endDate: Calendar, offset: Double, enabled: Boolean): Array<Array<String>> {
            if (!enabled) {
                return arrayOf(arrayOf("               ", "              "))
            }
            val list = mutableListOf<String>()
            val calendar = Calendar.getInstance()
            calendar.time = startDate.time
            calendar.clear(Calendar.HOUR)
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            var lastSignIndex =
                (AstroChart.sunLongitudeAt(calendar, offset) / 30.0).toInt()
            while (calendar.before(endDate)) {
                do {
                    calendar.add(5, 1)
                } while ((AstroChart.sunLongitudeAt(calendar, offset) / 30.0).toInt() == lastSignIndex)
                calendar.add(5, -1)
                do {
                    calendar.add(10, 1)
                } while ((AstroChart.sunLongitudeAt(calendar, offset) / 30.0).toInt() == lastSignIndex)
                calendar.add(10, -1)
                var signIndex: Int
                do {
                    calendar.add(12, 1)
                    signIndex =
                        (AstroChart.sunLongitudeAt(calendar, offset) / 30.0).toInt()
                } while (signIndex == lastSignIndex)
                list.add("${signNames[lastSignIndex]};" + VedicCalendar.formatShortDateTime(calendar.time) + ";${signNames[signIndex]}")
                // Jumps 25 days after each change instead of one.
                calendar.add(5, 25)
                lastSignIndex = signIndex
            }
            return Array(list.size) { i ->
                list[i].split(";").toTypedArray()
            }
        }

        /**
         * Same search applied to venusLongitudeAt.
         */
        @JvmStatic
        fun findSignIntervalsByPlanet(startDate: Calendar, endDate: Calendar, offset: Double, enabled: Boolean): Array<Array<String>> {
            if (!enabled) {
                return arrayOf(arrayOf("               ", "              "))
            }
            val list = mutableListOf<String>()
            val calendar = Calendar.getInstance()
            calendar.time = startDate.time
            calendar.clear(Calendar.HOUR)
            calendar.clear(Calendar.MINUTE)
            calendar.clear(Calendar.SECOND)
            var lastSignIndex =
                (AstroChart.venusLongitudeAt(calendar, offset) / 30.0).toInt()
            var safetyLimit = 0
            while (calendar.before(endDate)) {
                do {
                    calendar.add(5, 1)
                } while ((AstroChart.venusLongitudeAt(calendar, offset) / 30.0).toInt() == lastSignIndex)
                calendar.add(5, -1)
                do {
                    calendar.add(10, 1)
                } while ((AstroChart.venusLongitudeAt(calendar, offset) / 30.0).toInt() == lastSignIndex)
                calendar.add(10, -1)
                var signIndex: Int
                do {
                    calendar.add(12, 1)
                    signIndex =
                        (AstroChart.venusLongitudeAt(calendar, offset) / 30.0).toInt()
                } while (signIndex == lastSignIndex)
                list.add("${signNames[lastSignIndex]};" + VedicCalendar.formatShortDateTime(calendar.time) + ";${signNames[signIndex]}")
                calendar.add(5, 1)
                ++safetyLimit
                if (safetyLimit > 100) break
                lastSignIndex = signIndex
            }
            return Array(list.size) { i ->
                list[i].split(";").toTypedArray()
            }
        }
    }
}
