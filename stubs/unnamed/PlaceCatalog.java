// Stand-in for Google Places search: a short list of real places shipped with the stand-in (name,
// region, coordinates in degrees, time zone), searched by name or region.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers place searches from a fixed table of 34 entries rather than Google Places, so results
 * never change and any place outside the table cannot be found.
 */
public final class PlaceCatalog {
    private static final Object[][] PLACES = {
            {"Thiruvananthapuram", "Kerala, India", 8.5241, 76.9366, "Asia/Kolkata"},
            {"Kochi", "Kerala, India", 9.9312, 76.2673, "Asia/Kolkata"},
            {"Kozhikode", "Kerala, India", 11.2588, 75.7804, "Asia/Kolkata"},
            {"Thrissur", "Kerala, India", 10.5276, 76.2144, "Asia/Kolkata"},
            {"Kottayam", "Kerala, India", 9.5916, 76.5222, "Asia/Kolkata"},
            {"Kannur", "Kerala, India", 11.8745, 75.3704, "Asia/Kolkata"},
            {"Chennai", "Tamil Nadu, India", 13.0827, 80.2707, "Asia/Kolkata"},
            {"Madurai", "Tamil Nadu, India", 9.9252, 78.1198, "Asia/Kolkata"},
            {"Coimbatore", "Tamil Nadu, India", 11.0168, 76.9558, "Asia/Kolkata"},
            {"Bengaluru", "Karnataka, India", 12.9716, 77.5946, "Asia/Kolkata"},
            {"Mangaluru", "Karnataka, India", 12.9141, 74.8560, "Asia/Kolkata"},
            {"Hyderabad", "Telangana, India", 17.3850, 78.4867, "Asia/Kolkata"},
            {"Mumbai", "Maharashtra, India", 19.0760, 72.8777, "Asia/Kolkata"},
            {"Pune", "Maharashtra, India", 18.5204, 73.8567, "Asia/Kolkata"},
            {"New Delhi", "Delhi, India", 28.6139, 77.2090, "Asia/Kolkata"},
            {"Kolkata", "West Bengal, India", 22.5726, 88.3639, "Asia/Kolkata"},
            {"Ahmedabad", "Gujarat, India", 23.0225, 72.5714, "Asia/Kolkata"},
            {"Colombo", "Sri Lanka", 6.9271, 79.8612, "Asia/Colombo"},
            {"Kathmandu", "Nepal", 27.7172, 85.3240, "Asia/Kathmandu"},
            {"Dubai", "United Arab Emirates", 25.2048, 55.2708, "Asia/Dubai"},
            {"Abu Dhabi", "United Arab Emirates", 24.4539, 54.3773, "Asia/Dubai"},
            {"Muscat", "Oman", 23.5880, 58.3829, "Asia/Muscat"},
            {"Doha", "Qatar", 25.2854, 51.5310, "Asia/Qatar"},
            {"Kuwait City", "Kuwait", 29.3759, 47.9774, "Asia/Kuwait"},
            {"Riyadh", "Saudi Arabia", 24.7136, 46.6753, "Asia/Riyadh"},
            {"Singapore", "Singapore", 1.3521, 103.8198, "Asia/Singapore"},
            {"Kuala Lumpur", "Malaysia", 3.1390, 101.6869, "Asia/Kuala_Lumpur"},
            {"London", "United Kingdom", 51.5074, -0.1278, "Europe/London"},
            {"New York", "New York, USA", 40.7128, -74.0060, "America/New_York"},
            {"Washington", "District of Columbia, USA", 38.9072, -77.0369, "America/New_York"},
            {"Houston", "Texas, USA", 29.7604, -95.3698, "America/Chicago"},
            {"San Francisco", "California, USA", 37.7749, -122.4194, "America/Los_Angeles"},
            {"Toronto", "Ontario, Canada", 43.6532, -79.3832, "America/Toronto"},
            {"Sydney", "New South Wales, Australia", -33.8688, 151.2093, "Australia/Sydney"},
    };

    private PlaceCatalog() {
    }

    /** The places whose name or region contains the text (all places for empty text). */
    public static List<EventHolder> search(String text) {
        // Null text counts as empty, and surrounding spaces are dropped, so "  Kochi " matches
        // Kochi.
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<EventHolder> found = new ArrayList<>();
        for (Object[] p : PLACES) {
            String name = (String) p[0];
            String region = (String) p[1];
            // Matching is a case-insensitive substring test: "ker" finds the six Kerala rows
            // through their region.
            if (name.toLowerCase(Locale.ROOT).contains(query)
                    || region.toLowerCase(Locale.ROOT).contains(query)) {
                found.add(new EventHolder(name, region, (Double) p[2], (Double) p[3], (String) p[4]));
            }
        }
        return found;
    }
}
